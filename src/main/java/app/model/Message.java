/*
 * Models a chat message in Parse's Message class, with a static query helper and getters for the
 * text, an optional attached file, the read flag, the linked call, and the sender and recipient.
 * Setters stage fields with put until the object is saved. Sender and recipient each have a
 * pointer setter and a separate id-string setter, and these write different keys.
 */
package app.model;

import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

@ParseClassName("Message")
public class Message extends ParseObject {

    /**
     * A plain Java field, not a Parse key: no code here stores or loads it, so it exists only on
     * this in-memory object.
     */
    public String text;

    public Message() {
        // _Automatic makes the Parse SDK take the class name from the ParseClassName annotation.
        super("_Automatic");
    }

    public static ParseQuery<Message> query() {return new ParseQuery<>(Message.class); }

    public Call getCall() {return (Call) getParseObject("call");}

    public String getMessage() {
        return getString("message");
    }

    public ParseFile getMessageFile() {
        final Object object = this.get("messageFile");
        // Gives null when messageFile is unset or holds a non-file value, so the cast below cannot
        // fail.
        if (!(object instanceof ParseFile))
            return null;
        return (ParseFile) object;
    }

    public boolean isRead() {
        // Fetches synchronously if needed; a failed fetch is printed and reads as unread, the same
        // as a missing read flag.
        try {
            return fetchIfNeeded().getBoolean("read");
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Null when toUser is unset.
     */
    public AppUser getToUser() {return (AppUser) getParseObject("toUser"); }

    public AppUser getFromUser() {return (AppUser) getParseObject("fromUser"); }

    public String getFromUserId() {return getString("fromUserId"); }

    public boolean isFileUploaded() {return getBoolean("fileUploaded"); }

    public boolean isMessageFile() {
        return getBoolean("isMessageFile");
    }

    public void setMessage(String message) {
        put("message", message);
    }

    public void setIsMessageFile(boolean isMessageFile) {
        put("isMessageFile", isMessageFile);
    }

    public void setConnectionsId(String connectionsId) {
        // The key is written as ConnectionsId with a capital C, unlike the other keys here.
        put("ConnectionsId", connectionsId);
    }

    public void setRead(boolean read) {
        put("read", read);
    }

    public void setToUser(AppUser toUser) {
        put("toUser", toUser);
    }

    public void setToUserId(String toUserId) {
        put("toUserId", toUserId);
    }

    public void setFromUser(AppUser fromUser) {
        put("fromUser", fromUser);
    }

    public void setFromUserId(String fromUserId) {
        put("fromUserId", fromUserId);
    }
}
