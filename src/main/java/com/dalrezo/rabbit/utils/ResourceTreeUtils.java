/*
 * Builds a two-level tree. Resources whose parent id is 0 or 1 become roots, and each other
 * resource whose parent id equals a root's id is added to that root's existing children list;
 * deeper descendants are not attached.
 */
package com.dalrezo.rabbit.utils;

import com.dalrezo.upms.build.Resource;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * 构建两级树形结构
 */
public class ResourceTreeUtils {
    public static List<Resource> buildTree(List<Resource> list) {
        List<Resource> tree = new ArrayList<Resource>();
        for (Resource res : list) {
            if (res.getPId() == 0 || res.getPId() == 1) {
                tree.add(res);
            }
        }

        // 不是根节点的
        List<Resource> notRoots = (List<Resource>) CollectionUtils.subtract(list, tree);
        // subtract removes the roots by equals, so each non-root is checked against every root;
        // children are added to the existing list, so a second call on the same objects adds them
        // again.
        for (Resource root : tree) {
            for (Resource nroot : notRoots) {
                if (nroot.getPId() == root.getId()) {
                    root.getChildren().add(nroot);
                }
            }
        }
        return tree;
    }

}
