/*
 * Composable callback that renders the stored modifier and content through
 * ComposableHelper.render. It passes the fixed flags along with the change bits run through
 * ComposerHelper.keyOf.
 */
package app.theme;

import app.compose.ComposableHelper;

import Tc.A_2;

import app.core.o_2;

import app.core.ComposerHelper;

import gd.e_2;

import app.offer2.ComposableFunction;

import app.modifier.Modifier2;

public final class ThemedWrapperLambda implements e_2 {
	public final Modifier2 modifier;
	public final ComposableFunction content;
	public final int changedBits;
	public final int flags;

	public ThemedWrapperLambda(Modifier2 modifier, ComposableFunction content, int changedBits, int flags) {
		this.modifier = modifier;
		this.content = content;
		this.changedBits = changedBits;
		this.flags = flags;
	}

	@Override
	public Object invoke(Object obj, Object obj2) {
		o_2 composer = (o_2) obj;
		// The OR with 1 sets bit 0 before keyOf; for example, changedBits 6 becomes 7.
		int updateChangedFlags = ComposerHelper.keyOf(this.changedBits | 1);
		ComposableFunction content = this.content;

		ComposableHelper.render(
				modifier,
				content,
				composer,
				updateChangedFlags,
				flags
		);

		return A_2.a;
	}
}
