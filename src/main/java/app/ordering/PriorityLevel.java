/*
 * Immutable rank-and-flag pairs. VALUES holds ranks 0 to 10 in order, with rank 10 present both
 * unflagged and flagged. The flag is set on the odd ranks from 1 to 9. outranks compares two
 * levels by rank and flag.
 */
package app.ordering;

public final class PriorityLevel {


    public final int rank;
    public final boolean flagged;


    public static final PriorityLevel NONE = new PriorityLevel(0, false);
    public static final PriorityLevel _SMALL;
    public static final PriorityLevel _MEDIUM;
    public static final PriorityLevel _LARGE;
    public static final PriorityLevel MAX_MAX;


    public static final PriorityLevel[] VALUES;

    static {
        PriorityLevel small = new PriorityLevel(1, true);
        _SMALL = new PriorityLevel(2, false);
        PriorityLevel medium = new PriorityLevel(3, true);
        _MEDIUM = new PriorityLevel(4, false);
        PriorityLevel large = new PriorityLevel(5, true);
        _LARGE = new PriorityLevel(6, false);
        PriorityLevel max = new PriorityLevel(7, true);
        PriorityLevel maxUnflagged = new PriorityLevel(8, false);
        MAX_MAX = new PriorityLevel(9, true);
        VALUES = new PriorityLevel[]{
                NONE, small, _SMALL, medium, _MEDIUM, large, _LARGE, max, maxUnflagged, MAX_MAX,
                new PriorityLevel(10, false), new PriorityLevel(10, true)
        };
    }


    public PriorityLevel(int rank, boolean flagged) {
        super();
        this.rank = rank;
        this.flagged = flagged;
    }

    // A lower rank always passes; an equal rank passes unless this level is flagged (MAX_MAX excepted)
    public final boolean outranks(PriorityLevel other) {
        int otherRank = other.rank;
        // MAX_MAX is matched by identity, so a separately built level with rank 9 and the flag set
        // does not get its exception. Example: medium (3, flagged) against rank 3 gives false;
        // _MEDIUM (4, unflagged) against rank 4 gives true.
        return rank < otherRank || (rank == otherRank && (!flagged || MAX_MAX == this));
    }

}
