package com.lorvovex.app;

/**
 * Styled attributes are read back by position, so the order of each array must not change.
 */
public final class R$styleable {
    /**
     * Four attribute ids, taken as one styleable group.
     */
    public static final int[] attrIdsA = new int[]{
            2130969172, 2130969268, 2130969270, 2130969714
    };
    /**
     * Seven attribute ids in ascending order.
     */
    public static final int[] attrIdsB = new int[]{
            2130968645, 2130968701, 2130969510, 2130969511,
            2130969512, 2130969824, 2130969825
    };
    /**
     * Twelve attribute ids, kept sorted.
     */
    public static final int[] attrIdsC = new int[]{
            2130968706, 2130968707, 2130968708,
            2130968709, 2130968728, 2130968801, 2130969037,
            2130969078, 2130969145, 2130969349, 2130969665, 2130969780
    };

}
