/*
 * Screen that only inflates its layout on creation; it loads no ads and wires no views.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity;

import android.os.Bundle;

import mirror.cast.app.core.base.BaseActivity;

import calrivan.screenmirroring.castbrowser.screenmirror.R;

public class Coming_soon_Activity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.F);

    }
}
