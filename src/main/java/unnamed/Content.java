/*
 * Holds one content entry as public fields and is Serializable, so the whole object, lists
 * included, can go through standard Java serialization. getShowStrByType turns a type name into a
 * localized label through the caller's Context. isSupportedType tests the entry's own type against
 * a fixed set of names that includes Solution and Video.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.serviceit.R;

import java.io.Serializable;
import java.util.ArrayList;

public class Content implements Serializable {
    public boolean isCheck;
    public String docId;
    public String type;
    public String title;
    public String displayTitle;
    public String description;
    public String source;
    public String body;
    /**
     * Starts empty so callers can append without a null check; serializing succeeds only if each
     * FilterOption element is itself Serializable.
     */
    public ArrayList<FilterOption> categorykeys = new ArrayList<>();
    public String releasedate;
    public String popularity;
    public String rating;
    public ArrayList<String> diagnosis = new ArrayList<>();
    public String URL;
    public String image;
    public ArrayList<String> roles = new ArrayList<>();
    public ArrayList<String> BusinessUnit = new ArrayList<>();

    public String getShowStrByType(String type, Context context) {
        // Null and zero-length types both return an empty label before any resource lookup.
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        // Solution matches in any letter case, while Video below needs exact case; a type that
        // matches no branch is returned unchanged as its own label.
        if (type.equals("") || "Solution".equalsIgnoreCase(type)) {
            return context.getString(R.string.search_type_solution);
        } else if (type.equals("Video")) {
            return context.getString(R.string.search_type_video);
        } else if (type.equals("")) {
            return context.getString(R.string.home_tab_troubleshooting);
        } else if (type.equals("")) {
            return context.getString(R.string.search_type_ps);
        }
        return type;
    }

    /**
     * A null type fails every equalsIgnoreCase test and yields false; unlike getShowStrByType,
     * Video matches in any case here, so video or VIDEO count as supported.
     */
    public boolean isSupportedType() {
        return "".equalsIgnoreCase(type)
                || "Solution".equalsIgnoreCase(type)
                || "".equalsIgnoreCase(type)
                || "".equalsIgnoreCase(type)
                || "Video".equalsIgnoreCase(type);
    }

    @Override
    public String toString() {
        // displayTitle is left out of this string.
        return "Content{" +
                "docId='" + docId + '\'' +
                ", type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", source='" + source + '\'' +
                ", body='" + body + '\'' +
                ", categorykeys=" + categorykeys +
                ", releasedate='" + releasedate + '\'' +
                ", popularity='" + popularity + '\'' +
                ", rating='" + rating + '\'' +
                ", diagnosis=" + diagnosis +
                ", URL='" + URL + '\'' +
                ", image='" + image + '\'' +
                ", roles=" + roles +
                ", BusinessUnit=" + BusinessUnit +
                ", isCheck=" + isCheck +
                '}';
    }
}
