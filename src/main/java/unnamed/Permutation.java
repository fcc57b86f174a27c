/*
 * Declares one operation that is given an input byte array and an output byte array; each
 * implementation decides the mapping.
 */
package unnamed;

/**
 * A fixed permutation of the words of a BitState, changed in place.
 */
interface Permutation {

    void permuteState(byte[] input, byte[] output);
}
