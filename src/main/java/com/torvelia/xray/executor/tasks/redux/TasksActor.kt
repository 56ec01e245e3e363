package com.torvelia.xray.executor.tasks.redux

import android.content.res.Resources

import com.torvelia.xray.model.Branch
import com.torvelia.xray.repository.R

/**
 * Synthetic branch with id "-1", labelled by the R.string.all resource.
 */
fun getParentBranch(resources: Resources) = Branch("-1", resources.getString(R.string.all))
