package app.payment;

import android.content.DialogInterface;

import yads.o90;

/** Dialog button handler selected by kind: 0 does nothing, the others forward to the ads library. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    private final void ignoreClick(DialogInterface dialogInterface, int which) {}

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Kind 0 ignores the click. Kind 1 calls o90.b and every other kind calls o90.a, each with
        // the same dialog and button index.
        switch (kind) {
            case 0:
                break;
            case 1:
                o90.b(dialogInterface, which);
                break;
            default:
                o90.a(dialogInterface, which);
                return;
        }
    }
}
