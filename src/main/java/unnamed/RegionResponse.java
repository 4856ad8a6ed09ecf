package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Countries and languages offered by common/country/language. Serializable, because the locale
 * picker hands it from the country page to the language page in a Bundle.
 */
public class RegionResponse implements Serializable {
    private List<RegionCountry> countries;
    private List<LanguageEntity> languages;

    public List<RegionCountry> getCountries() {
        return countries;
    }

    public void setCountries(List<RegionCountry> countries) {
        this.countries = countries;
    }

    public List<LanguageEntity> getLanguages() {
        return languages;
    }

    public void setLanguages(List<LanguageEntity> languages) {
        this.languages = languages;
    }

    /**
     * The countries as list items, in server order; empty when there are none.
     */
    public List<BannerInfo> mapperCountry() {
        List<BannerInfo> list = new ArrayList<>();
        if (countries != null) {
            for (RegionCountry country : countries) {
                list.add(country.toBannerInfo());
            }
        }
        return list;
    }

    /**
     * The languages as list items. Without a top-level list, every country's languages are
     * taken, each code once.
     */
    public List<BannerInfo> mapperLanguage() {
        List<BannerInfo> list = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        List<LanguageEntity> source = new ArrayList<>();
        if (languages != null) {
            source.addAll(languages);
        } else if (countries != null) {
            for (RegionCountry country : countries) {
                if (country.getLanguages() != null) {
                    source.addAll(country.getLanguages());
                }
            }
        }
        for (LanguageEntity language : source) {
            if (!codes.contains(language.getLanguageCode())) {
                codes.add(language.getLanguageCode());
                list.add(language.toBannerInfo());
            }
        }
        return list;
    }
}
