/*
 * Typed Parse object for call records, with a query builder for them.
 */
package app.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseQuery;

/**
 * Stored under the "Call" class, as Message.getCall() reads it.
 */
@ParseClassName("Call")
public class Call extends ParseObject {
    public Call() {
        // The Parse SDK takes "_Automatic" to mean the class name comes from @ParseClassName.
        super("_Automatic");
    }

    public static ParseQuery<Call> getQuery() {
        return new ParseQuery<>(Call.class);
    }
}
