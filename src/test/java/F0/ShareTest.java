/*
 * A Robolectric test of sharing. The share button must stay invisible while nothing resolves a
 * plain-text ACTION_SEND, and become visible once a matching activity is registered. After 7 + 1
 * =, a click must start a chooser that wraps an ACTION_SEND carrying "7+1 = 10".
 */
package F0;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import app.valviria.octal.OctalActivity;
import app.valviria.octal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void shareButtonSendsExpressionAndResult() {
        // This activity is built before any share target is registered, so it must hide the
        // button.
        assertEquals(View.INVISIBLE, shareButton(Robolectric.buildActivity(OctalActivity.class).setup().get()).getVisibility());

        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = "org.example.notes";
        target.activityInfo.name = "org.example.notes.Share";
        // Registers the same intent that LayoutBinding.hasShareTarget queries.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), target);
        // A second, freshly set-up activity is needed to see the button become visible.
        OctalActivity activity = Robolectric.buildActivity(OctalActivity.class).setup().get();
        assertEquals(View.VISIBLE, shareButton(activity).getVisibility());

        for (int id : new int[] {R.id.seven_button, R.id.add_button, R.id.one_button, R.id.equals_button}) {
            activity.findViewById(id).performClick();
        }
        shareButton(activity).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // 10 is 7 + 1 in base eight.
        assertEquals("7+1 = 10", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static View shareButton(OctalActivity activity) {
        return activity.findViewById(R.id.grab_content_to_share_activity);
    }
}
