/*
 * MVP view callback that receives an article item together with its content.
 */
package unnamed;

public interface ArticleContentCallback extends MvpView {
    void onResponse(ArticleItem articleItem, Content content);
}
