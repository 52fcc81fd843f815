/*
 * Builds parent-child trees in place from flat lists. Resource nodes are linked by getPId to
 * getId, and ProdType nodes by getSupId to getTypeId, each with its own overloaded private
 * helpers. buildTree or buildTypeTree takes the nodes whose parent id equals parentId as roots,
 * and recursionFn fills each node's children by scanning the whole list with getChildList, then
 * descends. The passed objects are changed through setChildren, and the returned list holds the
 * roots only.
 */
package com.dalrezo.rabbit.utils;

import com.dalrezo.upms.build.Resource;
import com.velverel.build.ProdType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TreeUtils {

	public List<Resource> buildTree(List<Resource> list, long parentId) {  
		List<Resource> returnList = new ArrayList<Resource>();  
		Iterator<Resource> iterator = list.iterator();  
        while (iterator.hasNext()) {  
        	Resource t = iterator.next();  
            // Nodes at every depth stay in the input list; only those matching parentId are
            // returned, e.g. parentId 0 returns the top level.
            if (t.getPId() == parentId) {  
            	recursionFn(list, t);  
                returnList.add(t);  
            }  
        }  
        return returnList;  
	}  
	
	private void recursionFn(List<Resource> list, Resource t) {  
        List<Resource> childList = getChildList(list, t);// 得到子节点列表  
        // Leaves get an empty list rather than keeping a previous value.
        t.setChildren(childList);  
        for (Resource tChild : childList) {  
            // Once any child has children of its own, the inner loop recurses into all children; a
            // child reached again is rebuilt with the same result.
            if (hasChild(list, tChild)) {  
            	Iterator<Resource> it = childList.iterator();  
                while (it.hasNext()) {  
                	Resource n = it.next();  
                    recursionFn(list, n);  
                }  
            }  
        }  
    }  
	
	private List<Resource> getChildList(List<Resource> list, Resource t) {
		List<Resource> tlist = new ArrayList<Resource>();
		Iterator<Resource> it = list.iterator();
		while (it.hasNext()) {
			Resource n = it.next();
			// Each lookup scans the whole list, so filling one node costs one pass over all nodes.
			if (n.getPId() == t.getId()) {
				tlist.add(n);
			}
		}
		return tlist;
	}


	private boolean hasChild(List<Resource> list, Resource t) {  
        // Builds a full child list only to test whether it is empty.
        return getChildList(list, t).size() > 0;  
    } 
	
	
	public List<ProdType> buildTypeTree(List<ProdType> list, long parentId) {  
		List<ProdType> returnList = new ArrayList<ProdType>();  
		Iterator<ProdType> iterator = list.iterator();  
        while (iterator.hasNext()) {  
        	ProdType t = iterator.next();  
            if (t.getSupId() == parentId) {  
            	recursionFn(list, t);  
                returnList.add(t);  
            }  
        }  
        return returnList;  
	}  
	
	private List<ProdType> getChildList(List<ProdType> list, ProdType t) {  
        List<ProdType> tlist = new ArrayList<ProdType>();  
        Iterator<ProdType> it = list.iterator();  
        while (it.hasNext()) {  
        	ProdType n = it.next();  
            // Same matching as the Resource overload, using supId and typeId.
            if (n.getSupId() == t.getTypeId()) {  
                tlist.add(n);  
            }  
        }  
        return tlist;  
    }  
	
	private void recursionFn(List<ProdType> list, ProdType t) {  
        List<ProdType> childList = getChildList(list, t);// 得到子节点列表  
        t.setChildren(childList);  
        for (ProdType tChild : childList) {  
            if (hasChild(list, tChild)) {  
            	Iterator<ProdType> it = childList.iterator();  
                while (it.hasNext()) {  
                	ProdType n = it.next();  
                    recursionFn(list, n);  
                }  
            }  
        }  
    }  
	
	private boolean hasChild(List<ProdType> list, ProdType t) {  
        return getChildList(list, t).size() > 0;  
    } 
	
}
