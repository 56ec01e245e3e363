package com.torvelia.xray.inspections.redux

import android.content.res.Resources
import com.torvelia.xray.model.Branch
import com.torvelia.xray.repository.R

/**
 * Branch labelled with the localized "all" string. A new instance is built on every call.
 */
fun getParentBranch(resources: Resources) = Branch(id = "", name = resources.getString(R.string.all))
