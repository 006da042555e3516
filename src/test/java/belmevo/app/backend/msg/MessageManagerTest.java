/*
 * Signs in through the shared stack, loads the first page of messages with one MessageManager,
 * then builds a second manager and reads its list without loading anything, so those messages can
 * only come from the database. waitFor polls a condition while idling the main looper and fails
 * with an assertion once 20 s pass.
 */
package belmevo.app.backend.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.backend.account.AccountStackTestBase;
import belmevo.app.backend.msg.database.Message;
import belmevo.app.backend.request.protocol.JsonRequest;

/**
 * The message list of a signed-in user comes from the backend stand-in, is stored in the Room
 * database and is read back from it by the next MessageManager.
 */
public class MessageManagerTest extends AccountStackTestBase {

    @Test
    public void messageListIsStoredInTheDatabaseAndReadBack() throws Exception {
        backend.addUser("ann@example.com", "secret1");
        // Both callbacks are left empty; waitFor on isLoggedIn below is the signal that the
        // sign-in finished.
        client.send(api.login("ann@example.com", "secret1", "", new JsonRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                throw new AssertionError(error);
            }
        }));
        waitFor(userManager::isLoggedIn);

        MsgRequestBuilder builder = new MsgRequestBuilder(new MsgConfiguration());
        // Built on the same headers, so the uid cookie from the sign-in goes with the message
        // request.
        MsgRequestManager requestManager = new MsgRequestManager(context, headers, communicator);
        MessageManager messages = new MessageManager(builder, requestManager, userManager, context);
        final ListEvents events = new ListEvents();
        messages.register(events);
        // Asks for a page of ten; the event it leads to is what the next wait looks for.
        messages.loadList("0", 10);
        waitFor(() -> !events.received.isEmpty());
        // Code 0, as in the successful replies elsewhere in these tests.
        assertEquals(0, events.received.get(0).getCode());
        assertEquals(10, events.received.get(0).getMessages().size());

        // A new manager (as after a restart) fills its list from the database alone.
        List<Message> stored = new MessageManager(builder, requestManager, userManager, context).getMessages();
        assertEquals(10, stored.size());
        // Ids m12 first down to m03 tenth make exactly ten (12 - 3 + 1), so the stored list keeps
        // the order of the page.
        assertEquals("m12", stored.get(0).getId());
        assertEquals("Tell us what you think", stored.get(0).getTitle());
        assertEquals("2024-03-12 09:00:00", stored.get(0).getCreateTime());
        assertEquals(0, stored.get(0).getState());
        assertEquals("m03", stored.get(9).getId());
        // hasMore is asked of the manager that loaded the page, not of the one built from the
        // database.
        assertTrue(messages.hasMore());
    }

    private static void waitFor(Condition condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.holds() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Asserting once more after the loop makes a timeout fail here, not with a later null or
        // index error.
        assertTrue(condition.holds());
    }

    /**
     * Lets waitFor take both method references like userManager::isLoggedIn and lambdas.
     */
    private interface Condition {
        boolean holds();
    }

    public static class ListEvents {
        final List<MessageEvents.ListEvent> received = new ArrayList<>();

        public void onEventMainThread(MessageEvents.ListEvent event) {
            received.add(event);
        }
    }
}
