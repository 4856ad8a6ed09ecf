/*
 * Holds solution contents and produces filtered, sorted and keyword-highlighted lists of them.
 * setContent loads the master contentList and derives categoryList from each item's category keys,
 * plus a synthetic type category for KB, TS and PS. The reload and keyword paths filter and sort
 * deep copies, store the result in currentList, and sortCurrentList later reorders that list. The
 * filtering flag and stored keyword decide which path reloadList takes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.serviceit.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

public class SolutionHelper {
    /**
     * The last list handed out by reloadList or filterByKeyword. sortCurrentList sorts this same
     * object in place.
     */
    public List<Content> currentList;
    public final List<FilterOption> categoryList = new ArrayList<>();
    public final List<Content> contentList = new ArrayList<>();
    public String level2Type = "";
    /**
     * level3Labels and typeKeys are index-aligned: label i stands for type key i. Until
     * initStrings runs, every entry is an empty string.
     */
    public String[] level3Labels = {"", "", ""};
    public String[] typeKeys = {"", "", ""};
    /**
     * The synthetic type category. It stays null when no item has one of the three types or a
     * category with that title already exists.
     */
    public FilterOption typeCategory;
    public Map<String, String> typeLabelMap = new HashMap<>();
    public boolean filtering;
    public String keyword;
    public SortField sortType;
    public SortOrder sortOrder;

    public void initStrings(Context context) {
        level2Type = context.getString(R.string.solution_level2_type);
        level3Labels = new String[]{
                context.getString(R.string.solutions_text),
                context.getString(R.string.solution_level2_type_level3_ts_alias),
                context.getString(R.string.search_type_ps)
        };
        typeKeys =new String[]{
                "KB",
                "TS",
                "PS"
        };
        // Maps each localized label back to its type key, which is used when checked labels become
        // filter keys.
        typeLabelMap = new HashMap<String, String>() {{
            put(level3Labels[0], typeKeys[0]);
            put(level3Labels[1], typeKeys[1]);
            put(level3Labels[2], typeKeys[2]);
        }};
    }


    /**
     * Flattens every item's category keys and merges each one into categoryList by level-2 title.
     * Items without keys contribute nothing.
     */
    public final void buildCategories() {
        contentList.stream()
                .filter(content -> content.categorykeys != null && content.categorykeys.size() > 0)
                .flatMap(content -> content.categorykeys.stream())
                .collect(Collectors.toList())
                .forEach(this::addCategory);
    }

    private static String normalizeType(Content content) {
        if ("Solution".equals(content.type)) {
            return "KB";
        }
        return content.type;
    }

    /**
     * Adds the type category only if some item's type, with Solution counted as KB, is KB, TS or
     * PS, and no category already uses the same title. Entries follow KB, TS, PS order and start
     * unchecked, so types KB, Video and PS give labels 0 and 2 with two false checks.
     */
    public final void buildTypeCategory() {
        Set<String> types = contentList.stream()
                .map(SolutionHelper::normalizeType)
                .collect(Collectors.toSet());
        Set<String> titles = categoryList.stream()
                .map(FilterOption::getLevel2)
                .collect(Collectors.toSet());
        Set<String> result = new HashSet<>(types);
        Set<String> markSet = Arrays.stream(typeKeys)
                .collect(Collectors.toSet());
        result.retainAll(markSet);
        if (result.isEmpty() || titles.contains(level2Type)) {
            return;
        }
        typeCategory = new FilterOption();
        typeCategory.setLevel2(level2Type);
        if (types.contains(typeKeys[0])) {
            typeCategory.CheckList.add(false);
            typeCategory.Level3.add(level3Labels[0]);
        }
        if (types.contains(typeKeys[1])) {
            typeCategory.CheckList.add(false);
            typeCategory.Level3.add(level3Labels[1]);
        }
        if (types.contains(typeKeys[2])) {
            typeCategory.CheckList.add(false);
            typeCategory.Level3.add(level3Labels[2]);
        }
        categoryList.add(typeCategory);
    }

    /**
     * Finds a category by level-2 title with a linear search, or appends a new one if none
     * matches, so each title appears once. The found or new category is then passed to
     * addLevel3List with false.
     */
    private void addCategory(FilterOption category) {
        FilterOption existing = null;
        for (FilterOption item : categoryList
        ) {
            if (item.getLevel2().equals(category.getLevel2())) {
                existing = item;
                break;
            }
        }
        if (existing == null) {
            existing = new FilterOption();
            existing.setLevel2(category.getLevel2());
            categoryList.add(existing);
        }
        existing.addLevel3List(category, false);
    }


    public List<Content> loadList() {
        filtering = false;
        return reloadList();
    }

    private static boolean unboxBoolean(Boolean checked) {
        return checked;
    }

    /**
     * Returns true for items to remove. Every Solution substring in the type is replaced with KB
     * before the lookup, and Video items are always kept.
     */
    private static boolean isTypeNotListed(List<String> filterKeys, Content content) {
        String type = content.type.replace("Solution",
                "KB");
        return !filterKeys.contains(type)
                && !type.equals("Video");
    }

    /**
     * Returns true for items to remove. An item without category keys is removed; otherwise it
     * stays if any of its categories shares a level-3 value with the filter list.
     */
    private static boolean isNotInCategories(List<String> value, Content content) {
        AtomicBoolean result = new AtomicBoolean(false);
        if (content.categorykeys == null) {
            return true;
        }
        for (FilterOption category : content.categorykeys) {
            List<String> copy = new ArrayList<>(value);
            copy.retainAll(category.getLevel3());
            if (!copy.isEmpty()) {
                result.set(true);
                break;

            }
        }
        return !result.get();
    }

    /**
     * If any box is checked, only the checked labels become keys; if none are, all labels do.
     * Items of other types, except Video, are removed either way. Example: KB and PS labels
     * checked false and true give [PS], so KB items are removed. The counter walks CheckList in
     * step with Level3, so the two must be aligned by position.
     */
    public final void filterByTypeCategory(List<Content> originalList) {
        if (typeCategory == null) {
            return;
        }
        Logger.debug("SolutionHelper-->typeCategory:" + typeCategory);
        boolean hasChecked = typeCategory.CheckList.stream()
                .anyMatch(SolutionHelper::unboxBoolean);
        AtomicInteger index = new AtomicInteger(0);
        List<String> filterKeys = typeCategory.Level3.stream()
                .map(this::mapLabel)
                .filter(filter -> matchCheck(hasChecked, index, filter))
                .collect(Collectors.toList());
        Logger.debug("SolutionHelper-->" + filterKeys);
        if (!filterKeys.isEmpty()) {
            originalList.removeIf(content -> isTypeNotListed(filterKeys, content));
        }
    }

    private boolean matchCheck(boolean hasChecked, AtomicInteger index, String filter) {
        return hasChecked
                ? typeCategory.CheckList.get(index.getAndIncrement())
                : true;
    }

    private String mapLabel(String value) {
        return typeLabelMap.getOrDefault(value, value);
    }

    /**
     * Filters the given list in place, first by type and then by the other categories, and returns
     * that same list.
     */
    public final List<Content> filterList(List<Content> originalList) {
        Logger.debug("SolutionHelper-->" + "origin size:" + originalList.size());
        /*separate by type*/
        filterByTypeCategory(originalList);
        Logger.debug("SolutionHelper-->" + "filterByType:" + originalList.size());
        /*separate by category*/
        List<FilterOption> copyCategory = categoryList.stream()
                .filter(categories -> categories != typeCategory)
                .collect(Collectors.toList());
        List<String> filterCategoryList = FilterOption.generateCategoryListFilter(copyCategory);
        if (filterCategoryList.size() > 0) {
            originalList.removeIf(contentValue -> isNotInCategories(filterCategoryList, contentValue));
        }
        Logger.debug("SolutionHelper-->" + "filterByCategory:" + originalList.size());
        return originalList;
    }

    /**
     * In keyword mode, the stored keyword is reapplied. Otherwise a deep copy is filtered and
     * sorted and becomes currentList. On an exception, an empty list is returned and currentList
     * is left as it was.
     */
    public List<Content> reloadList() {
        if (filtering) {
            return filterByKeyword(keyword);
        }
        try {
            List<Content> dupList = SerializationUtils.deepCopy(contentList);
            filterList(dupList);
            dupList.sort(new ContentComparator(sortType, sortOrder));
            currentList = dupList;
            return dupList;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }


    /**
     * Saves the sort settings for later reloads. Sorting currentList in place also reorders any
     * list returned earlier. With no currentList, it sorts a deep copy of all content but does not
     * store it.
     */
    public List<Content> sortCurrentList(SortField sortType, SortOrder sortOrder) {
        Logger.debug("SolutionHelper-->"+sortType.name()+";"+sortOrder.name()+";mCurrentList:"+(currentList==null?
                "null"
                :currentList.size()));
        this.sortType = sortType;
        this.sortOrder = sortOrder;
        try {
            List<Content> list = currentList == null
                    ? SerializationUtils.deepCopy(contentList)
                    : currentList;
            list.sort(new ContentComparator(this.sortType, this.sortOrder));
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("Sort error-->" + e.getLocalizedMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Turns on keyword mode even for an empty keyword. An empty keyword keeps every filtered item
     * and shows its plain title.
     */
    public List<Content> filterByKeyword(String keyword) {
        this.keyword = keyword;
        try {
            filtering = true;
            List<Content> dupList = SerializationUtils.deepCopy(contentList);
            dupList.sort(new ContentComparator(sortType, sortOrder));
            filterList(dupList);
            List<Content> filterContent = new ArrayList<>();
            for (Content content : dupList
            ) {
                if (TextUtils.isEmpty(keyword)) {
                    content.displayTitle = content.title;
                    filterContent.add(content);
                } else if (content.title.toLowerCase(LocaleStorage.getLocale()).contains
                        (keyword.toLowerCase(LocaleStorage.getLocale()))) {
                    String title = content.title;
                    Logger.debug("title: " + title);
                    // bold the matched part
                    String left = title.substring(0, title.toLowerCase(LocaleStorage.getLocale())
                            .indexOf(keyword.toLowerCase(LocaleStorage.getLocale())));
                    Logger.debug("start: " + left);
                    String boldPart = "<font color='#0D9AC8' style='font-weight: bold;'>"
                            + content.title.substring(title.toLowerCase(LocaleStorage.getLocale()).indexOf(keyword.toLowerCase
                            (LocaleStorage.getLocale())), title.toLowerCase(LocaleStorage.getLocale())
                            .indexOf(keyword.toLowerCase
                                    (LocaleStorage.getLocale()))
                            + keyword.toLowerCase(LocaleStorage.getLocale()).length()) + "</font>";
                    String right = title.substring(title.toLowerCase(LocaleStorage.getLocale())
                            .indexOf(keyword.toLowerCase(LocaleStorage.getLocale())) + keyword.toLowerCase(LocaleStorage.getLocale()).length());
                    Logger.debug("end: " + right);
                    content.displayTitle = left + boldPart + right;
                    Logger.debug("content.title: " + content.displayTitle);
                    filterContent.add(content);
                }

            }
            currentList = filterContent;
            return filterContent;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Labels load before the empty check, so null or empty input keeps the previous content and
     * categories. buildCategories must run before buildTypeCategory, which checks the existing
     * titles and appends the type category last.
     */
    public void setContent(Context context, List<Content> content) {
        initStrings(context);
        if (content == null || content.size() == 0) {
            Logger.error("The contentList should not be null or empty");
            return;
        }
        if (contentList.size() > 0) {
            contentList.clear();
        }
        if (categoryList.size() > 0) {
            categoryList.clear();
        }
        contentList.addAll(content);
        typeCategory = null;
        buildCategories();
        buildTypeCategory();
    }

    /**
     * Returns the live internal list, so changes made by callers alter the helper's state.
     */
    public List<FilterOption> getCategories() {
        return categoryList;
    }

    /**
     * The live master list, not a copy.
     */
    public List<Content> getContentList() {
        return contentList;
    }
}
