/*
 * Wraps the Parse user record as a typed model: static helpers give the current user and a query
 * over users, getters read named fields, and setters stage changes with put, increment, remove or
 * removeAll. Most getters replace a missing value with an empty string, zero or a fixed default.
 * Several getters call fetchIfNeeded first, which loads the data synchronously when it is not yet
 * present, and they log or swallow a ParseException instead of throwing it. Staged changes reach
 * the server only when the object is saved.
 */
package app.model;

import android.util.Log;

import app.common.Constants;

import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseInstallation;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Binds this subclass to Parse's built-in user class; the cast in loadCurrentUser relies on the
 * subclass being registered with Parse so that getCurrentUser yields AppUser instances.
 */
@ParseClassName("_User")
public class AppUser extends ParseUser {

    /**
     * Returns the cached logged-in user, or null when nobody is logged in. The background fetch
     * starts loading data but is not awaited, so fields may still be unloaded when this returns.
     */
    public static AppUser loadCurrentUser() {
        AppUser user = (AppUser) AppUser.getCurrentUser();
        if (user != null) {
            user.fetchIfNeededInBackground();
        }
        return user;
    }

    public static ParseQuery<AppUser> userQuery() {
        return new ParseQuery<>(AppUser.class);
    }

    /**
     * A missing activationStatus reads as false.
     */
    public boolean isActivated() {
        return getBoolean("activationStatus");
    }

    /**
     * Fetches synchronously if the data is not loaded. A failed fetch is logged and gives the
     * empty string, the same result as a missing first_name.
     */
    public String getFirstName() {
        String name = null;
        try {
            name = fetchIfNeeded().getString("first_name");
        } catch (ParseException e) {
            Log.v(Constants.TAG, e.toString());
            e.printStackTrace();
        }
        if (name != null) {
            return name;
        } else return "";
    }

    /**
     * Same fetch and fallback as getFirstName, applied to the name key.
     */
    public String getName() {
        String name = null;
        try {
            name = fetchIfNeeded().getString("name");
        } catch (ParseException e) {
            Log.v(Constants.TAG, e.toString());
            e.printStackTrace();
        }
        if (name != null) {
            return name;
        } else return "";
    }

    public Date getBirthday() {
        return getDate("birthday");
    }

    /**
     * Unlike the string getters, this returns null both when lastOnline is unset and when the
     * fetch fails.
     */
    public Date getLastOnline() {
        Date lastOnline = null;
        try {
            lastOnline = fetchIfNeeded().getDate("lastOnline");
        } catch (ParseException e) {
            Log.v(Constants.TAG, e.toString());
            e.printStackTrace();
        }
        return lastOnline;
    }

    /**
     * getInt reads a missing field as 0, so both a stored -1 and a missing field give 0. Any other
     * value passes through, e.g. 3 gives 3.
     */
    public int getAvatarPosition() {
        if (getInt("avatar_position") == -1) {
            return 0;
        }
        return getInt("avatar_position");
    }

    /**
     * Null when blockedUsers is unset; elements are cast to AppUser without checking.
     */
    public List<AppUser> getBlockedUsers() {
        return getList("blockedUsers");
    }

    /**
     * A fetch failure is swallowed without logging, unlike the name getters, and gives the empty
     * string, as an unset email does.
     */
    public String getEmailAddress() {
        try {
            String emailAddress = fetchIfNeeded().getString("email");
            if (emailAddress != null) {
                return emailAddress;
            }
        } catch (ParseException ex) {
            // falls back to the empty address below
        }
        return "";
    }

    public String getGender() {
        String gender = getString("gender");
        if (gender != null) {
            return gender;
        }
        return "";
    }

    public int getCredit() {
        return getInt("credit");
    }

    public int getPopularity() {
        return getInt("popularity");
    }

    public ParseGeoPoint getGeopoint() {
        return (ParseGeoPoint) get("geopoint");
    }

    /**
     * Fetches first so the installation key is present; returns null when the key is unset or the
     * fetch fails.
     */
    public ParseInstallation getInstallation() {
        try {
            if (fetchIfNeeded().get("installation") != null) {
                return (ParseInstallation) get("installation");
            }
        } catch (ParseException ex) {
            // falls back to null below
        }
        return null;
    }

    public String getLocation() {
        if (getString("location") != null) {
            return getString("location");
        }
        return "";
    }

    /**
     * Zero, negative or missing values fall back to 1000. A stored 50 returns 50, and a stored 0
     * returns 1000.
     */
    public int getDistanceFilter() {
        if (getInt("distanceFilter") > 0) {
            return getInt("distanceFilter");
        }
        return 1000;
    }

    public String getFbId() {
        if (getString("fbId") != null) {
            return getString("fbId");
        }
        return "";
    }

    public String getProfileRelationship() {
        if (getString("profile_relationship") != null) {
            return getString("profile_relationship");
        }
        return "";
    }

    public String getProfileLiving() {
        if (getString("profile_living") != null) {
            return getString("profile_living");
        }
        return "";
    }

    public String getProfileBodyType() {
        // The key read is profile_boty_type; changing its spelling here changes which stored field
        // is read.
        if (getString("profile_boty_type") != null) {
            return getString("profile_boty_type");
        }
        return "";
    }

    public int getProfileBodyHeight() {
        return getInt("profile_body_height");
    }

    public String getProfileKids() {
        if (getString("profile_kids") != null) {
            return getString("profile_kids");
        }
        return "";
    }

    public String getProfileSmoking() {
        if (getString("profile_smoking") != null) {
            return getString("profile_smoking");
        }
        return "";
    }

    public String getProfileDrinking() {
        if (getString("profile_drinking") != null) {
            return getString("profile_drinking");
        }
        return "";
    }

    public String getProfileSexuality() {
        if (getString("profile_sexuality") != null) {
            return getString("profile_sexuality");
        }
        return "";
    }

    public String getProfileHonestlyWant () {
        if (getString("profile_honestly_want") != null) {
            return getString("profile_honestly_want");
        }
        return "";
    }

    public String getAboutMe() {
        if (getString("aboutMe") != null) {
            return getString("aboutMe");
        }
        return "";
    }

    public boolean isPrefLocationType() {
        return getBoolean("prefLocationType");
    }

    public String getPrefGender() {
        if (getString("prefGender") != null) {
            return getString("prefGender");
        }
        // A missing prefGender defaults to both.
        return "both";
    }

    public int getPrefMinAge() {
        // Values of 17 or less, including a missing field read as 0, fall back to 18; a stored 25
        // stays 25.
        if (getInt("prefMinAge") > 17) {
            return getInt("prefMinAge");
        }
        return 18;
    }

    public int getPrefMaxAge() {
        // Same threshold as getPrefMinAge with a fallback of 80, so an unset maximum becomes 80.
        if (getInt("prefMaxAge") > 17) {
            return getInt("prefMaxAge");
        }
        return 80;
    }

    public boolean isPremium() {
        if (getDate("premium") != null) {
            getDate("premium");
            Date nowDate = Calendar.getInstance().getTime();
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, 2);
            Date expDate = c.getTime();

            boolean result1 = false;
            if (expDate.compareTo(nowDate) < 0 || expDate.compareTo(nowDate) == 0) {
                result1 = true;
            } else if (expDate.compareTo(nowDate) > 0 || expDate.compareTo(nowDate) == 0) {
                result1 = false;
            }

            if (result1) {
                return true;
            }
        }
        // premium_lifetime decides the result whenever the date branch above has not returned
        // true; an unset flag gives false.
        return getBoolean("premium_lifetime");
    }

    /**
     * Returns the raw premium date or null; the date getters below follow the same pattern for
     * their own keys.
     */
    public Date getPremiumDate() {
        if (getDate("premium") != null) {
            return getDate("premium");
        }
        return null;
    }

    public Date getMoveToTopDate() {
        if (getDate("moveToTop") != null) {
            return getDate("moveToTop");
        }
        return null;
    }

    public Date getShowOnlineDate() {
        if (getDate("showOnline") != null) {
            return getDate("showOnline");
        }
        return null;
    }

    public Date getMoreVisitsDate() {
        if (getDate("getMoreVisits") != null) {
            return getDate("getMoreVisits");
        }
        return null;
    }

    public Date getExtraShowsDate() {
        if (getDate("extraShows") != null) {
            return getDate("extraShows");
        }
        return null;
    }

    public Date getThreeXPopularDate() {
        if (getDate("3xpopular") != null) {
            return getDate("3xpopular");
        }
        return null;
    }

    public int getUid() {
        return getInt("uid");
    }

    public boolean isOnlineStatusHidden() {
        // Inverts privacyShowOnlineStatus, so a user who never set it counts as hidden, because a
        // missing boolean reads as false.
        if (!getBoolean("privacyShowOnlineStatus")) {
            return true;
        }
        return false;
    }

    public boolean isDistanceHidden() {
        // Same inversion for privacyShowDistance: unset means hidden.
        if (!getBoolean("privacyShowDistance")) {
            return true;
        }
        return false;
    }

    /**
     * Never returns null. A missing or empty photos field gives a fresh empty list; otherwise the
     * list from getList is returned.
     */
    public List<ParseFile> getPhotos() {
        List<ParseFile> fileList = new ArrayList<>();
        if (getList("photos") != null) {
            if (getList("photos").size() > 0) {
                fileList = getList("photos");
            }
        }
        return fileList;
    }

    public void deductCredit(int amount) {
        // Stages an increment by -amount, which Parse applies atomically on save; e.g. credit 10
        // followed by deductCredit(3) saves as 7.
        increment("credit", -amount);
    }

    public void addCredit(int amount) {
        increment("credit", amount);
    }

    public void removePhoto(ParseFile photo) {
        // removeAll takes a collection, so the single photo is wrapped in a list. On
        // save, every matching entry is removed.
        List<Object> fileList = new ArrayList<Object>();
        fileList.add(photo);
        removeAll("photos", fileList);
    }

    // SETTERS
    @Override
    public void setEmail(String email) {
        put("email", email);
    }

    public void setLocation(String location) {
        put("location", location);
    }

    public void setGeopoint(ParseGeoPoint geopoint) {
        put("geopoint", geopoint);
    }

    public void setFbId(String fbId) {
        // A null id removes the key instead of storing null, so getFbId then returns the empty
        // string.
        if (fbId == null) {
            remove("fbId");
        } else {
            put("fbId", fbId);
        }
    }

    public void setFbLink(String fbLink) {
        // Same null handling as setFbId, here clearing fbLink.
        if (fbLink == null) {
            remove("fbLink");
        } else {
            put("fbLink", fbLink);
        }
    }

    public void setInstallation(ParseInstallation installation) {
        put("installation", installation);
    }

    public void setUid(int uid) {
        put("uid", uid);
    }

    public void setAge(int age) {
        put("age", age);
    }

    public void setPremiumLifetime(boolean premiumLifetime) {
        put("premium_lifetime", premiumLifetime);
    }

    public void setAvatarPosition(int position) {
        put("avatar_position", position);
    }

    public void setPopularity(int popularity) {
        put("popularity", popularity);
    }

    public void setHasPassword(boolean hasPassword) {
        put("has_password", hasPassword);
    }

    public void setHasGeopoint(boolean hasGeopoint) {
        put("hasGeopoint", hasGeopoint);
    }

    public void setLastOnline(Date date) {
        put("lastOnline", date);
    }

    public void setPrefLocationType(boolean status) {
        put("prefLocationType", status);
    }

    public void setPrefMaxAge(int age) {
        put("prefMaxAge", age);
    }

    public void setPrefMinAge(int age) {
        put("prefMinAge", age);
    }

    public void setPrivacyAlmostInvisible(boolean status) {
        put("privacyAlmostInvisible", status);
    }

    public void setPrivacyCloakedInvisibility(boolean status) {
        put("privacyCloakedInvisibility", status);
    }

    public void setPrivacyHidePremiumStatus(boolean status) {
        put("privacyHidePremiumStatus", status);
    }

    public void setPrivacyShowDistance(boolean status) {
        put("privacyShowDistance", status);
    }

    public void setPrivacyShowOnlineStatus(boolean status) {
        put("privacyShowOnlineStatus", status);
    }

    public void setPushFavoritedYou(boolean status) {
        put("pushFavoritedYou", status);
    }

    public void setPushLikedYou(boolean status) {
        put("pushLikedYou", status);
    }

    public void setPushLive(boolean status) {
        put("pushLive", status);
    }

    public void setPushMatches(boolean status) {
        put("pushMatches", status);
    }

    public void setPushMessages(boolean status) {
        put("pushMessages", status);
    }

    public void setPushProfileVisitor(boolean status) {
        put("pushProfileVisitor", status);
    }


}
