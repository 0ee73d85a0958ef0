/*
 * Binds the Parse class Report to a bare subclass that has an automatic-name constructor, a query
 * helper and no typed fields.
 */
package app.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseQuery;

    @ParseClassName("Report")
    public class Report extends ParseObject {
        public Report() {
            super("_Automatic");
        }

        public static ParseQuery<Report> getQuery() {
            return new ParseQuery<>(Report.class);
        }
    }
