/*
 * Thin View and Context extensions that delegate on-screen checks and dp conversion to
 * ComposableHelper.
 */
package app.ui

import android.content.Context
import android.view.View
import helpers.ComposableHelper

fun View.isVisibleOnScreen(): Boolean = ComposableHelper.isOnScreen(this)

fun Context.toPx(dp: Int): Int = ComposableHelper.dpToPx(this, dp)
