package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A filter category: a level-2 name with its level-3 values and, in step with them, whether each
 * value is checked. The web API's content items carry them as categorykeys (Level2, Level3).
 */
public class FilterOption implements Serializable {
    public String Level2;
    public List<String> Level3 = new ArrayList<>();
    public List<Boolean> CheckList = new ArrayList<>();

    public String getLevel2() {
        return Level2;
    }

    public void setLevel2(String level2) {
        Level2 = level2;
    }

    public List<String> getLevel3() {
        return Level3;
    }

    /** Adds the other category's level-3 values that this one lacks, each checked as given. */
    public void addLevel3List(FilterOption other, boolean checked) {
        if (other == null || other.Level3 == null) {
            return;
        }
        for (String value : other.Level3) {
            if (value != null && !Level3.contains(value)) {
                while (CheckList.size() < Level3.size()) {
                    CheckList.add(false);
                }
                Level3.add(value);
                CheckList.add(checked);
            }
        }
    }

    /** The checked level-3 values of all the categories. */
    public static List<String> generateCategoryListFilter(List<FilterOption> categories) {
        List<String> result = new ArrayList<>();
        if (categories == null) {
            return result;
        }
        for (FilterOption category : categories) {
            for (int i = 0; i < category.Level3.size() && i < category.CheckList.size(); i++) {
                Boolean checked = category.CheckList.get(i);
                if (checked != null && checked && !result.contains(category.Level3.get(i))) {
                    result.add(category.Level3.get(i));
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "FilterOption{Level2='" + Level2 + "', Level3=" + Level3 + ", CheckList=" + CheckList + '}';
    }
}
