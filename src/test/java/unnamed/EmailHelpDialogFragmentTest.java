/*
 * Tests the help email form against an UpdateServer serving a version file from the temporary
 * folder. open puts the check URL in the update.check.url system property, starts an
 * InstructionsActivity and shows the form through its dialog manager, and the form's version check
 * against that URL decides whether it stays usable. A published code of 87 leaves the form usable,
 * while 88, an unreadable answer, an unreachable server or an offline device disable it with an
 * error text. Sending starts a chooser wrapping an ACTION_SEND plain-text mail, which sentText
 * unwraps and checks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.android.externalstorage.ExternalStorageProvider;
import com.norraria.plus.R;
import com.norraria.plus.tutorials.InstructionsActivity;
import com.norraria.plus.utils.file.FileContentProvider;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class EmailHelpDialogFragmentTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    /**
     * Kept as a field so tearDown can close it even when the test fails.
     */
    private UpdateServer server;
    private BaseActivity activity;
    private EmailHelpDialogFragment form;

    @After
    public void tearDown() {
        // Clears the property so one test's URL does not reach the next.
        System.clearProperty("update.check.url");
        if (server != null) {
            server.close();
        }
    }

    /**
     * Opens the form with the update server publishing the given version code, and gives the
     * check time to answer.
     */
    private void openWithPublishedVersion(String version) throws Exception {
        // The file sits at app/version.txt under the root, matching the /app/version.txt URL
        // below.
        File file = new File(folder.getRoot(), "app/version.txt");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), version.getBytes());
        server = new UpdateServer(folder.getRoot());
        open(server.url("/app/version.txt"));
        // 300 ms lets the check's answer arrive before the looper is idled; tests that look for an
        // error still await it.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open(String updateUrl) {
        // Set before the activity and form are built, so the check uses this URL.
        System.setProperty("update.check.url", updateUrl);
        activity = Robolectric.buildActivity(InstructionsActivity.class).setup().get();
        form = new EmailHelpDialogFragment();
        form.showIn(activity.getDialogManager());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 polls of 10 ms, about five seconds; the final assertion fails the test if the
        // condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private void choose(int category) {
        form.categorySpinner.setSelection(category);
        // Idling lets the spinner's selection listener run, which must set form.category to the
        // same value.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(category, form.category);
    }

    private String sentText() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The mail goes through a chooser; its wrapped intent is the send intent itself.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.email_address), send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void aVersionThatIsNotNewerLetsTheFilledFormGoToTheMailChooser() throws Exception {
        // The trailing newline must not stop 87 from being read as a version code.
        openWithPublishedVersion("87\n");
        choose(1);
        form.gameNameInput.setText("Tsukihime Remake");
        form.gameDescriptionInput.setText("The game stops at the title screen.");
        // Category 1 needs the game name and description filled before continue is enabled.
        assertTrue(form.continueButton.isEnabled());

        form.continueButton.performClick();

        String text = sentText();
        assertTrue(text.contains("Game Name: Tsukihime Remake"));
        assertTrue(text.contains("The game stops at the title screen."));
        // The mail carries the app's version name with its code in brackets.
        assertTrue(text.contains("2.0.18 (87)"));
    }

    @Test
    public void aNewerVersionBlocksTheForm() throws Exception {
        // 88 is one above the 87 that the other tests publish.
        openWithPublishedVersion("88");
        String oldApp = activity.getString(R.string.message_email_help_old_app);
        await(() -> oldApp.contentEquals(form.errorText.getText()));

        assertEquals(View.VISIBLE, form.errorText.getVisibility());
        assertFalse(form.categorySpinner.isEnabled());
        assertFalse(form.updateContinueButton());
    }

    @Test
    public void anUnreadableVersionAnswerBlocksTheForm() throws Exception {
        // Text that is not a number counts as an unreadable answer, giving the disabled message.
        openWithPublishedVersion("<html>Not Found</html>");
        String disabled = activity.getString(R.string.message_email_help_disabled);
        await(() -> disabled.contentEquals(form.errorText.getText()));

        assertFalse(form.updateContinueButton());
    }

    @Test
    public void anUnreachableUpdateServerBlocksTheForm() throws Exception {
        int closedPort;
        // Port 0 picks a free port, and closing the socket at the end of the try leaves nothing
        // listening there, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        open("http://localhost:" + closedPort + "/app/version.txt");
        String disabled = activity.getString(R.string.message_email_help_disabled);
        await(() -> disabled.contentEquals(form.errorText.getText()));

        assertFalse(form.categorySpinner.isEnabled());
        assertFalse(form.updateContinueButton());
    }

    @Test
    public void anEmptyDescriptionIsRefused() throws Exception {
        openWithPublishedVersion("87");
        choose(3);
        // Spaces only count as an empty description.
        form.interfaceInput.setText("      ");
        assertFalse(form.continueButton.isEnabled());

        // Called directly, past the disabled button, composeEmail must still start nothing.
        form.composeEmail();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void offlineTheFormCannotBeUsed() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        // No wait follows: offline, the form shows its error and disables itself at once.
        open("http://localhost:1/never-asked");

        assertEquals(View.VISIBLE, form.errorText.getVisibility());
        assertFalse(form.categorySpinner.isEnabled());
    }

    @Test
    public void aPickedGameFolderIsListedInTheMail() throws Exception {
        // Both providers are registered so the tree URI returned by the picker resolves to the
        // folder made below.
        Robolectric.setupContentProvider(FileContentProvider.class);
        Robolectric.setupContentProvider(ExternalStorageProvider.class, ExternalStorageProvider.AUTHORITY);
        File game = new File(Environment.getExternalStorageDirectory(), "Games/Umineko");
        assertTrue(game.mkdirs());
        assertTrue(new File(game, "nscript.dat").createNewFile());
        openWithPublishedVersion("87");
        choose(2);

        form.getDialog().findViewById(R.id.browse_button).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // Delivers a result as if the user had picked the game folder created above.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(ExternalStorageProvider.treeUri("Games/Umineko")));
        // The output text fills only after the picked folder has been read.
        await(() -> form.outputText.getText().length() > 0);

        // The not-compatible notice stays hidden for this folder, which holds nscript.dat.
        assertEquals(View.GONE, form.notCompatibleText.getVisibility());
        assertTrue(form.continueButton.isEnabled());
        form.continueButton.performClick();
        assertTrue(sentText().contains("nscript.dat"));
    }
}
