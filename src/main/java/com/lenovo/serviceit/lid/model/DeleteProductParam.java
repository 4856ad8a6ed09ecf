/*
 * Request parameters that name one item to delete by Id, plus a Token the caller sets separately.
 */
package com.lenovo.serviceit.lid.model;

import java.io.Serializable;

public class DeleteProductParam implements Serializable{
    private static final long serialVersionUID = 1905823337920833808L;
    
    /**
     * Sets only Id; Token stays null until it is assigned.
     */
    public DeleteProductParam(String id){
        Id = id;
    }
    
    public String Id;
    public String Token;
    
    @Override
    public String toString() {
        return "DeleteProductParam [Id=" + Id + ", Token=" + Token + "]";
    }

}
