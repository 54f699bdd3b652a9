package com.brimevo.ui.screens

import com.brimevo.core.i18n.Strings

/** Label of the create button in the top bar. */
internal fun readCreateMediaAppCreateText(): String = Strings.createBtn
