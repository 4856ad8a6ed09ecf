package unnamed;

import java.util.ListIterator;

/**
 * 列表访问者：用于遍历列表操作
 */
public interface ListIteratorVisitor {

  /**
   * 列表遍历的访问者模式
   *
   * @param iterator 列表访问的迭代器
   */
  void visit(ListIterator<Content2> iterator);
}
