/*
 * Drives the feedback form screen under Robolectric against the local content server. The tests
 * cover validation messages on bad input, the POST of a valid answer, an answer kept offline and
 * sent on the next start, and the variant stored with an answer after the screen is recreated.
 * Each test opens the form and collects its boxes, radio group and button from the form layout. It
 * then fills them, clicks the button, and checks field errors, the FormAnswer table and the POST
 * requests the server saw after the form was read.
 */
package net.renrarix.situate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import contentserver.ContentServer;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.FormAnswer;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FormTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Text boxes in layout order: 0 name, 1 email, 2 phone, 3 comments; the tests index into this
     * order.
     */
    private final List<EditText> texts = new ArrayList<>();
    private RadioGroup again;
    private Button send;
    /**
     * Server request count when the form was read, so posts() counts only requests made
     * afterwards.
     */
    private int requestsBefore;

    /**
     * Opens the sample form: name, email, phone and comments boxes, a radio list and the button.
     */
    private void openForm() throws Exception {
        readForm(ScreensTest.openContent("Feedback"));
    }

    private void readForm(ContentActivity content) throws Exception {
        // Recorded before the scan, so POSTs are counted from this point on.
        requestsBefore = Host.server().requests().size();
        LinearLayout form = content.findViewById(R.id.main_form);
        // Only direct children of the form are examined; if several radio groups or buttons were
        // there, the last one found would be kept.
        for (int i = 0; i < form.getChildCount(); i++) {
            View row = form.getChildAt(i);
            if (row instanceof EditText) texts.add((EditText) row);
            if (row instanceof RadioGroup) again = (RadioGroup) row;
            if (row instanceof Button) send = (Button) row;
        }
    }

    /**
     * Fills only the two required boxes and checks the first radio option, which reaches the
     * server as "again":"yes".
     */
    private void fillValidAnswer() {
        texts.get(0).setText("Ann Smith");
        texts.get(1).setText("ann@example.org");
        ((RadioButton) again.getChildAt(0)).setChecked(true);
    }

    private int posts() throws Exception {
        int posts = 0;
        List<ContentServer.Request> requests = Host.server().requests();
        // subList from requestsBefore skips the requests made while the screen was opening.
        for (ContentServer.Request request : requests.subList(requestsBefore, requests.size())) {
            if (request.method.equals("POST")) posts++;
        }
        return posts;
    }

    @Test
    public void missingAndInvalidAnswersShowTheirMessagesAndNothingIsSent() throws Exception {
        openForm();
        assertEquals("Send", send.getText().toString());
        texts.get(1).setText("ann");
        // 201 NUL characters turned into 'x', one over the 200-character limit the message states.
        texts.get(3).setText(new String(new char[201]).replace('\0', 'x'));

        send.performClick();

        assertEquals("This field is required", texts.get(0).getError().toString());
        assertEquals("Not an email address", texts.get(1).getError().toString());
        assertNull("optional and empty", texts.get(2).getError());
        assertEquals("Keep it under 200 characters", texts.get(3).getError().toString());
        // The radio group shows its error as a text view added as its last child, not through
        // setError.
        assertEquals("This field is required", ((TextView) again.getChildAt(again.getChildCount() - 1)).getText().toString());

        // The second round fills the name and phone, but with a one-letter name and a non-numeric
        // phone, so new messages replace the old.
        texts.get(0).setText("A");
        texts.get(2).setText("call me");
        send.performClick();
        assertEquals("Name is too short", texts.get(0).getError().toString());
        assertEquals("optional with a value", "Not a phone number", texts.get(2).getError().toString());
        // Neither round stored or posted an answer.
        assertTrue(FormAnswer.getAll().isEmpty());
        assertEquals(0, posts());
    }

    @Test
    public void validAnswerIsSentWithTheInstallationId() throws Exception {
        openForm();
        fillValidAnswer();

        send.performClick();

        // The answer row is removed once it has been sent, so an empty table marks the upload as
        // done, with 5 seconds at most to wait.
        Host.runUntil(() -> FormAnswer.getAll().isEmpty(), 5000);
        // The last request the server saw is the form's POST.
        ContentServer.Request posted = Host.server().requests().get(Host.server().requests().size() - 1);
        assertEquals("/api/v5/custom_forms/feedback-form/posts", posted.uri);
        assertTrue(posted.body, posted.body.contains("\"device_id\":\"" + Installation.id(context) + "\""));
        assertTrue(posted.body, posted.body.contains("\"name\":\"Ann Smith\""));
        assertTrue(posted.body, posted.body.contains("\"again\":\"yes\""));
        assertEquals(context.getString(R.string.send_successful_form_alert_dialog_message),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void answerGivenOfflineIsKeptAndSentOnTheNextStart() throws Exception {
        openForm();
        fillValidAnswer();
        // goOffline returns the network it removed, so it can be put back later.
        NetworkInfo network = goOffline();

        send.performClick();

        AlertDialog later = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.send_form_alert_dialog_message),
                ((TextView) later.findViewById(android.R.id.message)).getText().toString());
        // With no network, the answer stays as one stored row and nothing is posted.
        assertEquals(1, FormAnswer.getAll().size());
        assertEquals(0, posts());

        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
        // Starting the splash screen again plays out the next app start, which sends the stored
        // answer now that the network is back.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.runUntil(() -> FormAnswer.getAll().isEmpty(), 5000);
        // Exactly one POST: the stored answer is sent once.
        assertEquals(1, posts());
    }

    @Test
    public void answerKeepsTheVariantOfItsScreenAfterAnotherFormPageAndARecreation() throws Exception {
        ActivityController<ContentActivity> screen = Robolectric.buildActivity(ContentActivity.class,
                ScreensTest.openContent("Feedback").getIntent()).setup();
        // Builds a form page for variant 11 and discards it; the answer given on the shown screen
        // must still carry variant 10.
        ContentFormFragment.newInstance(Content.find(1009), applications.find(1), Variant.find(11));
        // Recreation rebuilds the screen from its saved state, so readForm collects the views of
        // the new instance.
        screen.recreate();
        readForm(screen.get());
        fillValidAnswer();
        // While offline, the answer stays in the table, where its variant can be read.
        goOffline();

        send.performClick();

        assertEquals(10, FormAnswer.getAll().get(0).getVariantId().intValue());
    }

    private NetworkInfo goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the app sees the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        return network;
    }
}
