/*
 * Turns a click into a call on the a field of the target: kind 0 calls y(), and every other kind
 * value calls i().
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final g59 target;

    public ClickDispatcher(g59 g59Var, int i) {
        this.kind = i;
        this.target = g59Var;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.kind;
        g59 rolleyActivity = this.target;
        switch (i) {
            case 0:
                rolleyActivity.a.y();
                break;
            default:
                rolleyActivity.a.i();
                break;
        }
    }
}
