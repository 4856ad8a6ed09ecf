/*
 * Keeps the downloaded product catalog as one UTF-8 JSON file in the app's files directory.
 * saveProducts writes a temporary file and renames it over the real one, and getProducts reads the
 * file back. Both methods are synchronized on the store instance, and a read problem gives an
 * empty list.
 */
package unnamed;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The product catalog that ProductListLoader downloads, kept as a JSON file for product lookups.
 */
public class ProductStore {
    static final String FILE_NAME = "catalog_products.json";
    public final File file;

    public ProductStore(Context context) {
        file = new File(context.getFilesDir(), FILE_NAME);
    }

    public synchronized void saveProducts(List<CatalogProduct> products) {
        // The catalog is written to a sibling .tmp file first. On a write error the method returns
        // before the rename, so the previous catalog stays in place.
        File tmp = new File(file.getPath() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
            JsonUtils.getGson().toJson(products, writer);
        } catch (Exception e) {
            Logger.error(e);
            return;
        }
        tmp.renameTo(file);
    }

    /** The stored catalog; empty before the first download. */
    public synchronized List<CatalogProduct> getProducts() {
        if (!file.exists()) {
            return new ArrayList<>();
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            // The TypeToken keeps the element type, so Gson builds CatalogProduct objects. A JSON
            // null or an empty file gives null, which becomes an empty list.
            List<CatalogProduct> products = JsonUtils.getGson().fromJson(reader, new TypeToken<List<CatalogProduct>>() {
            }.getType());
            return products == null ? new ArrayList<>() : products;
        } catch (Exception e) {
            Logger.error(e);
            return new ArrayList<>();
        }
    }
}
