package app.model;

import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

/**
 * Instances are registered under the "Message" class through this annotation, so queries return
 * this subclass.
 */
@ParseClassName("Message")
public class Message extends ParseObject {

    /**
     * A plain Java field rather than a stored key, so it is not saved or fetched with the object.
     */
    public String text;

    public Message() {
        // "_Automatic" lets the Parse SDK take the class name from the annotation instead of a
        // literal here.
        super("_Automatic");
    }

    public static ParseQuery<Message> query() {return new ParseQuery<>(Message.class); }

    public Call getCall() {return (Call) getParseObject("call");}

    public String getMessage() {
        return getString("message");
    }

    public ParseFile getMessageFile() {
        // Returns null when the key is absent or holds something other than a ParseFile.
        final Object object = this.get("messageFile");
        if (!(object instanceof ParseFile))
            return null;
        return (ParseFile) object;
    }

    public boolean isRead() {
        try {
            // fetchIfNeeded blocks on the network when the object is not yet loaded. A failed
            // fetch yields false, which looks the same as unread.
            return fetchIfNeeded().getBoolean("read");
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public AppUser getToUser() {return (AppUser) getParseObject("toUser"); }

    public AppUser getFromUser() {return (AppUser) getParseObject("fromUser"); }

    public String getFromUserId() {return getString("fromUserId"); }

    public boolean isFileUploaded() {return getBoolean("fileUploaded"); }

    public boolean isMessageFile() {
        return getBoolean("isMessageFile");
    }

    public void setMessage(String s) {
        // Each setter checks that the key may be written before storing it.
        put("message", s);
    }

    public void setIsMessageFile(boolean x) {
        put("isMessageFile", x);
    }

    public void setConnectionsId(String x) {
        put("ConnectionsId", x);
    }

    public void setRead(boolean x) {
        put("read", x);
    }

    public void setToUser(AppUser x) {
        put("toUser", x);
    }

    public void setToUserId(String x) {
        put("toUserId", x);
    }

    public void setFromUser(AppUser x) {
        put("fromUser", x);
    }

    public void setFromUserId(String x) {
        put("fromUserId", x);
    }
}
