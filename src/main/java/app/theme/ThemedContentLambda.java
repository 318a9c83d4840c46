/*
 * Two-argument composable callback whose behavior is chosen by the constructor that built it. The
 * two-argument constructor sets kind 0, and the three-argument one sets kind 1 and ignores its
 * int. For kind 0, the content is wrapped in a ContentLambda and passed with the composer through
 * j_2.d, and the result becomes the content of Surface2.surface with the stored modifier. Any
 * other kind hands the modifier and content to LayoutRenderer.render.
 */
package app.theme;

import app.content.ContentLambda;

import Tc.A_2;

import app.material.Surface2;

import app.core.o_2;

import app.core.ComposerHelper;

import app.core.s_2;

import gd.e_2;

import app.layout.LayoutRenderer;

import app.offer2.ComposableFunction;

import app.offer2.j_2;

import app.modifier.Modifier2;

public final class ThemedContentLambda implements e_2 {
	public final Modifier2 modifier;
	public final ComposableFunction content;
	public final int kind;

	public ThemedContentLambda(
			Modifier2 modifier,
			ComposableFunction content
	) {
		this.kind = 0;
		this.modifier = modifier;
		this.content = content;
	}

	public ThemedContentLambda(
			Modifier2 modifier,
			ComposableFunction content, int _unused
	) {
		this.kind = 1;
		this.modifier = modifier;
		this.content = content;
	}

	@Override
	public Object invoke(Object composerArg, Object changedArg) {
		switch (kind) {
			case 0: {
				o_2 composer = (o_2) composerArg;
				int changed = (Integer) changedArg;
				s_2 composerImpl = (s_2) composer;

				// N receives the lowest change bit and whether the low two bits differ from 2.
				// When it returns false, Q is called instead of emitting the Surface.
				if (composerImpl.N(changed & 1, (changed & 3) != 2)) {
					ComposableFunction composable = j_2.d(
							124606085,
							new ContentLambda(content),
							composerImpl
					);

					Surface2.surface(
							modifier,
							null,
							0L,
							0L,
							0.0f,
							0.0f,
							null,
							composable,
							composerImpl,
							0xC00000,
							0x7E
					);
				} else {
					composerImpl.Q();
				}
				return A_2.a;
			}

			default: {
				o_2 composer = (o_2) composerArg;

				int flags = ComposerHelper.keyOf(49);

				LayoutRenderer.render(
						modifier,
						content,
						composer,
						flags
				);

				return A_2.a;
			}
		}
	}
}
