/*
 * Mutable holder for a title, a sort order, a visibility switch and a flag, with plain accessors.
 * It starts visible and unflagged, with order 0 and a null title.
 */
package unnamed;

public class StateHolder {

  public boolean visible = true;
  public int sortOrder;
  public String title;
  public boolean flagged;

  public int getSortOrder() {
    return sortOrder;
  }

  public String getTitle() {
    return title;
  }

  public boolean isVisible() {
    return visible;
  }

  public boolean isFlagged() {
    return flagged;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public void setSortOrder(int sortOrder) {
    this.sortOrder = sortOrder;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setFlagged(boolean flagged) {
    this.flagged = flagged;
  }
}
