/*
 * Checks the model classes against the test server that App connects to: AppUser getters on
 * pointers and on missing objects, defaults and limited setters, premium logic, credit and photo
 * changes, Message round trips and Report queries. Every test signs up its own user with a random
 * username, and uses random emails or connection IDs, so runs don't pick up each other's data.
 */
package app.model;

import static com.talvovo.ghana.TestSupport.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.parse.ParseFile;
import com.parse.ParseObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {

    @Test
    public void fetchingGettersReadTheServerAndFallBackWhenUnsetOrMissing() throws Exception {
        String email = UUID.randomUUID() + "@example.com";
        AppUser user = signUp("email", email, "name", "Ama");
        // createWithoutData gives a pointer holding only the object ID, so these getters have to
        // fetch the user to return its saved name and email.
        AppUser pointer = ParseObject.createWithoutData(AppUser.class, user.getObjectId());
        assertEquals("Ama", pointer.getName());
        assertEquals(email, pointer.getEmailAddress());
        // Unset fields fall back: an empty string for text, null for the last-online time.
        assertEquals("", pointer.getFirstName());
        assertNull(pointer.getLastOnline());

        // No user has the ID "missing", so the fetch fails and the getters still return their
        // fallbacks instead of throwing.
        AppUser missing = ParseObject.createWithoutData(AppUser.class, "missing");
        assertEquals("", missing.getName());
        assertEquals("", missing.getEmailAddress());
        assertNull(missing.getInstallation());
    }

    @Test
    public void unsetValuesHaveTheirDefaultsAndSavedOnesReadBack() throws Exception {
        AppUser user = signUp();
        // A fresh user with nothing set reads these defaults: both, 18 to 80, 1000.
        assertEquals("both", user.getPrefGender());
        assertEquals(18, user.getPrefMinAge());
        assertEquals(80, user.getPrefMaxAge());
        assertEquals(1000, user.getDistanceFilter());
        assertEquals(0, user.getAvatarPosition());
        assertTrue(user.isOnlineStatusHidden());
        assertTrue(user.isDistanceHidden());
        assertTrue(user.getPhotos().isEmpty());

        user.setPrefMinAge(25);
        // A maximum of 17 is below the minimum of 25, so after saving it reads back as the default
        // 80; the avatar position of -1 likewise reads back as 0.
        user.setPrefMaxAge(17);
        user.setAvatarPosition(-1);
        user.setPrivacyShowOnlineStatus(true);
        user.setPrivacyShowDistance(true);
        user.setLocation("Accra");
        user.save();
        AppUser saved = AppUser.userQuery().get(user.getObjectId());
        assertEquals(25, saved.getPrefMinAge());
        assertEquals(80, saved.getPrefMaxAge());
        assertEquals(0, saved.getAvatarPosition());
        // The show-setters and the hidden-getters are inverses: showing online status makes
        // isOnlineStatusHidden false.
        assertFalse(saved.isOnlineStatusHidden());
        assertFalse(saved.isDistanceHidden());
        assertEquals("Accra", saved.getLocation());
    }

    @Test
    public void isPremiumCountsOnlyTheLifetimeFlagAsWritten() {
        AppUser user = new AppUser();
        // 30 days in milliseconds is 2,592,000,000, above the int maximum, so the L keeps the
        // product a long; even with this future date isPremium stays false.
        user.put("premium", new Date(System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000));
        assertFalse(user.isPremium());
        user.setPremiumLifetime(true);
        assertTrue(user.isPremium());
    }

    @Test
    public void creditAndPhotoChangesAreAppliedOnTheServer() throws Exception {
        ParseFile first = new ParseFile("first.txt", "1".getBytes());
        ParseFile second = new ParseFile("second.txt", "2".getBytes());
        AppUser user = signUp("credit", 10);
        first.save();
        second.save();
        user.put("photos", Arrays.asList(first, second));
        user.save();

        // 10 + 5 - 2 reads back as 13, and removing the first file leaves only the second in the
        // list.
        user.addCredit(5);
        user.deductCredit(2);
        user.removePhoto(first);
        user.save();
        AppUser saved = AppUser.userQuery().get(user.getObjectId());
        assertEquals(13, saved.getCredit());
        assertEquals(1, saved.getPhotos().size());
        assertEquals(second.getName(), saved.getPhotos().get(0).getName());
    }

    @Test
    public void messageSettersAreSavedAndReadBackThroughItsQuery() throws Exception {
        AppUser user = signUp();
        Call call = new Call();
        call.save();
        String connection = UUID.randomUUID().toString();
        Message message = new Message();
        message.setMessage("Hello");
        message.setIsMessageFile(true);
        message.setConnectionsId(connection);
        message.setRead(true);
        message.setToUser(user);
        message.setToUserId("to");
        message.setFromUser(user);
        message.setFromUserId("from");
        // put bypasses the setters, storing the call pointer and, under messageFile, a plain
        // string.
        message.put("call", call);
        message.put("messageFile", "not a file");
        message.save();

        Message saved = Message.query().whereEqualTo("ConnectionsId", connection).getFirst();
        assertEquals("Hello", saved.getMessage());
        assertTrue(saved.isMessageFile());
        assertEquals(user.getObjectId(), saved.getToUser().getObjectId());
        assertEquals("to", saved.getString("toUserId"));
        assertEquals(user.getObjectId(), saved.getFromUser().getObjectId());
        assertEquals("from", saved.getFromUserId());
        assertEquals(call.getObjectId(), saved.getCall().getObjectId());
        // The string stored under messageFile is not a file, so getMessageFile returns null.
        assertNull(saved.getMessageFile());
        assertTrue(ParseObject.createWithoutData(Message.class, saved.getObjectId()).isRead());
        // isRead on a pointer fetches the message; for a missing ID it falls back to false.
        assertFalse(ParseObject.createWithoutData(Message.class, "missing").isRead());

        message.put("messageFile", new ParseFile("a.txt", "a".getBytes()));
        assertNotNull(message.getMessageFile());
    }

    @Test
    public void reportIsSavedAndFoundByGetQuery() throws Exception {
        Report report = new Report();
        report.put("reason", "spam");
        report.save();
        assertEquals("spam", Report.getQuery().get(report.getObjectId()).getString("reason"));
    }
}
