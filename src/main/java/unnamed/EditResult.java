/*
 * Serializable holder for an edit step's outcome: finished, declined flag and text.
 */
package unnamed;

import java.io.Serializable;

/**
 * 编辑的结果
 */

public class EditResult implements Serializable{
    /**
     * 是否编辑结束
     */
    public boolean finished;
    public boolean clickNo;
    /**
     * 结果内容
     */
    public String editContent;
}
