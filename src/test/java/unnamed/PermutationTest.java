/*
 * Checks that each Permutation built over a BitState rewrites its public long words in place and
 * is bit-sliced: bit k of every output word depends only on bit k of the input words. Each
 * permutation runs once on random words, then on columns 0, 31 and 63 spread to all-zero or
 * all-ones words, and those outputs must match the same columns of the random run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Function;
import org.junit.Test;

public class PermutationTest {

    /**
     * read and stateOf both index this one cached array, so their word order always agrees,
     * although getFields promises no particular order.
     */
    private static final Field[] WORDS = BitState.class.getFields();

    private static long[] read(BitState state) throws Exception {
        long[] words = new long[WORDS.length];
        for (int i = 0; i < WORDS.length; i++) {
            words[i] = WORDS[i].getLong(state);
        }
        return words;
    }

    private static BitState stateOf(long[] words) throws Exception {
        BitState state = new BitState();
        for (int i = 0; i < WORDS.length; i++) {
            WORDS[i].setLong(state, words[i]);
        }
        return state;
    }

    /** Every word all ones where bit k of the given word is set, zero where not. */
    private static long[] spread(long[] words, int k) {
        long[] spread = new long[words.length];
        for (int i = 0; i < words.length; i++) {
            // For example, words[i] = 5 (binary 101) gives -1 for k = 0 and 0 for k = 1.
            spread[i] = (words[i] >>> k & 1) == 0 ? 0L : -1L;
        }
        return spread;
    }

    @Test
    public void permutationsWorkInPlaceOnEachBitPositionAlone() throws Exception {
        List<Function<BitState, Permutation>> permutations =
                List.of(PermutationRound::new, RoundFunction::new, StatePermutation::new);
        Random random = new Random(6);
        for (Function<BitState, Permutation> permutation : permutations) {
            long[] mixed = new long[WORDS.length];
            for (int i = 0; i < mixed.length; i++) {
                mixed[i] = random.nextLong();
            }
            BitState state = stateOf(mixed);
            permutation.apply(state).permuteState(null, null);
            long[] result = read(state);
            // Fails for a permutation that leaves the state untouched, since such a permutation
            // would pass the column checks trivially.
            assertFalse(Arrays.equals(mixed, result));

            for (int k : new int[] {0, 31, 63}) {
                BitState lane = stateOf(spread(mixed, k));
                permutation.apply(lane).permuteState(null, null);
                long[] laneResult = read(lane);
                long[] expected = spread(result, k);
                for (int i = 0; i < WORDS.length; i++) {
                    assertEquals(WORDS[i].getName() + " bit " + k, expected[i], laneResult[i]);
                }
            }
        }
    }
}
