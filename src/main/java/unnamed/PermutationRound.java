/*
 * Runs one fixed pass of AND, OR, XOR and NOT over the words of the BitState handed to the
 * constructor, as a single straight-line sequence with no loops and no branches on the data. Each
 * statement reads words and overwrites exactly one, so a word's meaning depends on where in the
 * sequence it is read, and reordering any two statements that touch the same word changes the
 * result. There are no shifts, rotations or arithmetic, so bit i of every value written depends
 * only on bit i of the words read, and every bit position goes through the same network on its
 * own. Some words are XOR-updated once or twice with a computed term and then serve as fixed
 * operands for the statements after them. Others are overwritten freely as scratch space between
 * their reads.
 */
package unnamed;

/**
 * A fixed step over a shared BitState. permuteState changes that object's words in place and returns
 * nothing, so those words are its only result. Each call runs the network again on the words as
 * the previous call left them.
 */
final
class PermutationRound implements Permutation {

    /**
     * This is the same object the constructor received. permuteState writes its fields directly, so
     * anyone holding that BitState sees every change.
     */
    private final BitState state ;

    /**
     * There is no check on state. A null reference is stored as is and fails with a
     * NullPointerException only at the first field access in permuteState.
     */
    PermutationRound (

        final BitState state

    ) {

        // Runs Object's constructor; the class only implements Permutation and extends nothing, so
        // there is no other superclass constructor to reach.
        super() ;

        this.state = state ;

    }

    // Updates the shared state words through a fixed network of bitwise operations; the arguments are not read.
    @Override
    public final void permuteState (

        final byte[] message0,

        final byte[] message1

    ) {

        // The incoming s166 is read only here, together with s133 before s133 is reused as scratch
        // further down; the next step masks the XOR with s62, giving s62 & ~(s133 ^ s166). With
        // s62=1, s133=1 and s166=0 the XOR is 1, its complement 0, and the result 0.
        this.state.s166 = this.state.s133 ^ this.state.s166 ;

        this.state.s166 = this.state.s62 & ~this.state.s166 ;

        this.state.s96 = this.state.s98 ^ this.state.s96 ;

        this.state.s164 = this.state.s96 ^ this.state.s164 ;

        this.state.s68 = this.state.s164 ^ this.state.s68 ;

        this.state.s166 = this.state.s68 ^ this.state.s166 ;

        // s84 takes the XOR of its old value with the chain built from s98, s96, s164, s68 and the
        // masked s166 in the steps above. It is not assigned again until the second-to-last block,
        // so every read of s84 in between sees this value.
        this.state.s84 = this.state.s166 ^ this.state.s84 ;

        this.state.s150 = this.state.s84 ^ this.state.s150 ;

        // The masked s166 has already gone into s84, so the word can be overwritten; from here it
        // holds s29 | s150, with s150 just XOR-updated by s84.
        this.state.s166 = this.state.s29 | this.state.s150 ;

        this.state.s68 = this.state.s37 ^ this.state.s84 ;

        this.state.s151 = this.state.s68 ^ this.state.s151 ;

        this.state.s151 = ~this.state.s29 & this.state.s151 ;

        // These three steps give s164 = s29 | ((s21 | s68) ^ s68), and (a | b) ^ b equals a & ~b:
        // with s21=1 and s68=0 the OR is 1 and the XOR leaves 1; with s21=1 and s68=1 the OR is 1
        // and the XOR gives 0. The earlier s164 has already been folded into s68 and from there
        // into s84.
        this.state.s164 = this.state.s21 | this.state.s68 ;

        this.state.s164 = this.state.s68 ^ this.state.s164 ;

        this.state.s164 = this.state.s29 | this.state.s164 ;

        this.state.s96 = this.state.s37 & ~this.state.s84 ;

        // s96 was just set to s37 & ~s84, so OR-ing s84 back in gives s37 | s84. The incoming s133
        // is no longer needed, because its only read was the very first statement.
        this.state.s133 = this.state.s96 | this.state.s84 ;

        this.state.s133 = ~this.state.s21 & this.state.s133 ;

        this.state.s133 = this.state.s84 ^ this.state.s133 ;

        this.state.s125 = this.state.s96 ^ this.state.s125 ;

        this.state.s164 = this.state.s125 ^ this.state.s164 ;

        this.state.s125 = this.state.s21 | this.state.s96 ;

        this.state.s125 = this.state.s84 ^ this.state.s125 ;

        this.state.s125 = this.state.s29 & this.state.s125 ;

        this.state.s43 = this.state.s96 & ~this.state.s21 ;

        this.state.s43 = this.state.s68 ^ this.state.s43 ;

        this.state.s68 = this.state.s29 | this.state.s43 ;

        this.state.s125 = this.state.s43 ^ this.state.s125 ;

        this.state.s151 = this.state.s43 ^ this.state.s151 ;

        this.state.s151 = this.state.s5 & ~this.state.s151 ;

        this.state.s151 = this.state.s164 ^ this.state.s151 ;

        // This statement and the next both read the same s151, so the AND into s164 has to come
        // first; swapping them would feed s121 | s151 into the AND. s164's previous value was
        // consumed by the s151 chain just above.
        this.state.s164 = this.state.s121 & this.state.s151 ;

        this.state.s151 = this.state.s121 | this.state.s151 ;

        this.state.s43 = this.state.s37 | this.state.s84 ;

        this.state.s3 = this.state.s29 | this.state.s43 ;

        this.state.s3 = this.state.s150 ^ this.state.s3 ;

        this.state.s3 = this.state.s5 & ~this.state.s3 ;

        this.state.s3 = this.state.s125 ^ this.state.s3 ;

        this.state.s125 = this.state.s43 ^ this.state.s21 ;

        this.state.s68 = this.state.s125 ^ this.state.s68 ;

        this.state.s90 = this.state.s43 ^ this.state.s90 ;

        this.state.s90 = ~this.state.s29 & this.state.s90 ;

        this.state.s43 = this.state.s84 & ~this.state.s37 ;

        this.state.s125 = this.state.s43 & ~this.state.s21 ;

        this.state.s125 = this.state.s96 ^ this.state.s125 ;

        this.state.s166 = this.state.s125 ^ this.state.s166 ;

        this.state.s166 = this.state.s5 & this.state.s166 ;

        // s43 holds s84 & ~s37 from the step before, so s84 & ~s43 reduces to s84 & s37. With
        // s84=1 and s37=1 the earlier s43 is 0 and this result 1; with s84=1 and s37=0 the earlier
        // s43 is 1 and this result 0.
        this.state.s43 = this.state.s84 & ~this.state.s43 ;

        this.state.s43 = this.state.s21 | this.state.s43 ;

        this.state.s90 = this.state.s43 ^ this.state.s90 ;

        this.state.s90 = this.state.s5 & this.state.s90 ;

        this.state.s90 = this.state.s68 ^ this.state.s90 ;

        this.state.s164 = this.state.s90 ^ this.state.s164 ;

        // This is the last assignment to s164: it ends as s62 ^ s90 ^ (s121 & s151), with s151 as
        // it stood before the OR above. Every later read, including the masks in the s54, s30 and
        // s24 blocks, sees this value.
        this.state.s164 = this.state.s62 ^ this.state.s164 ;

        this.state.s151 = this.state.s90 ^ this.state.s151 ;

        // s108 is XOR-updated only here, with s90 ^ (s121 | s151), reusing the OR that was kept in
        // s151 while s164 took the AND.
        this.state.s108 = this.state.s151 ^ this.state.s108 ;

        // s151 is rebuilt from scratch: (s21 | s84) ^ s84 is s21 & ~s84, so the chain gives s133 ^
        // (s29 | (s21 & ~s84)), with s133 still holding the value set near the top of this block.
        this.state.s151 = this.state.s21 | this.state.s84 ;

        this.state.s151 = this.state.s84 ^ this.state.s151 ;

        this.state.s151 = this.state.s29 | this.state.s151 ;

        this.state.s151 = this.state.s133 ^ this.state.s151 ;

        this.state.s166 = this.state.s151 ^ this.state.s166 ;

        // s166 feeds two outputs through one AND and one OR against s121: s149 gets s3 ^ (s121 &
        // s166) and s34 gets s3 ^ (s121 | s166). The AND result is parked in s151 so that s166 is
        // still intact when the OR reads it.
        this.state.s151 = this.state.s121 & this.state.s166 ;

        this.state.s151 = this.state.s3 ^ this.state.s151 ;

        this.state.s149 = this.state.s151 ^ this.state.s149 ;

        this.state.s166 = this.state.s121 | this.state.s166 ;

        this.state.s166 = this.state.s3 ^ this.state.s166 ;

        // s34 is never assigned again, so from here it is a stable operand; the s50, s4 and s135
        // blocks read it many times.
        this.state.s34 = this.state.s166 ^ this.state.s34 ;

        // s98 and s128 must be read before they are rewritten: s98 first becomes s128 ^ (~s8 &
        // s98), and only then is s128 replaced by s0 & s32. Reversing the order would mix the new
        // s128 into s98.
        this.state.s98 = ~this.state.s8 & this.state.s98 ;

        this.state.s98 = this.state.s128 ^ this.state.s98 ;

        this.state.s128 = this.state.s0 & this.state.s32 ;

        this.state.s165 = this.state.s128 ^ this.state.s165 ;

        // The old s144 is consumed here, giving s62 & (s98 ^ (s24 & (s165 ^ s144))) with s165
        // already carrying s128; the word is later XOR'd with the rebuilt s128 and folded into
        // s31.
        this.state.s144 = this.state.s165 ^ this.state.s144 ;

        this.state.s144 = this.state.s24 & this.state.s144 ;

        this.state.s144 = this.state.s98 ^ this.state.s144 ;

        this.state.s144 = this.state.s62 & this.state.s144 ;

        this.state.s98 = this.state.s8 & ~this.state.s128 ;

        this.state.s98 = this.state.s57 ^ this.state.s98 ;

        // The incoming s57 reaches the result only through s98 in the step above; here it is
        // replaced by s98 ^ (s24 & ~(s86 ^ (s8 & s128))), which is then XOR'd into s92 and on into
        // s41.
        this.state.s57 = this.state.s8 & this.state.s128 ;

        this.state.s57 = this.state.s86 ^ this.state.s57 ;

        this.state.s57 = this.state.s24 & ~this.state.s57 ;

        this.state.s57 = this.state.s98 ^ this.state.s57 ;

        this.state.s92 = this.state.s57 ^ this.state.s92 ;

        // s41 is updated here and then masks four words in turn: s49, s79, s159 and s76 each take
        // s41 AND their old value or its complement, followed by an XOR. s41 keeps this value
        // until its second XOR update in the last block.
        this.state.s41 = this.state.s92 ^ this.state.s41 ;

        // With single bits s41=1 and s49=0 the AND gives 1; XOR with s91=1 gives 0, so for that
        // bit position s36 is left unchanged by this chain.
        this.state.s49 = this.state.s41 & ~this.state.s49 ;

        this.state.s49 = this.state.s91 ^ this.state.s49 ;

        this.state.s36 = this.state.s49 ^ this.state.s36 ;

        this.state.s79 = this.state.s41 & this.state.s79 ;

        this.state.s79 = this.state.s163 ^ this.state.s79 ;

        this.state.s105 = this.state.s79 ^ this.state.s105 ;

        this.state.s159 = this.state.s41 & ~this.state.s159 ;

        this.state.s159 = this.state.s59 ^ this.state.s159 ;

        this.state.s14 = this.state.s159 ^ this.state.s14 ;

        // Unlike the three updates above, s76 is not XOR'd with its old value: it becomes s0 ^
        // s142 ^ (s41 & ~old s76). This is its last assignment, and it is used as a mask through
        // the s159, s24 and s86 steps below.
        this.state.s76 = this.state.s41 & ~this.state.s76 ;

        this.state.s76 = this.state.s142 ^ this.state.s76 ;

        this.state.s76 = this.state.s0 ^ this.state.s76 ;

        // s128 still holds s0 & s32; this chain replaces it with s152 ^ (s24 & ~(s147 ^ (s8 & ~(s0
        // & s32)))), which then goes into s144 and through it into s31.
        this.state.s128 = this.state.s8 & ~this.state.s128 ;

        this.state.s128 = this.state.s147 ^ this.state.s128 ;

        this.state.s128 = this.state.s24 & ~this.state.s128 ;

        this.state.s128 = this.state.s152 ^ this.state.s128 ;

        this.state.s144 = this.state.s128 ^ this.state.s144 ;

        // s31 is not assigned again, and the block that follows reads it repeatedly together with
        // s39, s47 and s55.
        this.state.s31 = this.state.s144 ^ this.state.s31 ;

        // s144's value now lives in s31, so the word is reused as scratch for s39 ^ s31.
        this.state.s144 = this.state.s39 ^ this.state.s31 ;

        // s152 and, two steps below, s142 start from the same s47 & ~s144; s142 is then turned
        // into s144 | s47, since a ^ (b & ~a) equals a | b.
        this.state.s152 = this.state.s47 & ~this.state.s144 ;

        // a ^ (a & b) equals a & ~b, so s147 ends up as s144 & ~s47. With s144=1 and s47=1 this is
        // 1 ^ 1 = 0; with s144=1 and s47=0 it is 1 ^ 0 = 1.
        this.state.s147 = this.state.s47 & this.state.s144 ;

        this.state.s147 = this.state.s144 ^ this.state.s147 ;

        this.state.s142 = this.state.s47 & ~this.state.s144 ;

        this.state.s142 = this.state.s144 ^ this.state.s142 ;

        // This reads s142 as s144 | s47 before the next step replaces it with s55 ^ s142; swapping
        // the two would feed that XOR into the AND.
        this.state.s144 = this.state.s55 & ~this.state.s142 ;

        this.state.s142 = this.state.s55 ^ this.state.s142 ;

        this.state.s159 = this.state.s31 & ~this.state.s39 ;

        this.state.s116 = this.state.s159 ^ this.state.s116 ;

        this.state.s59 = this.state.s55 & ~this.state.s116 ;

        // s159 is s31 & ~s39, so s31 & ~s159 is s31 & s39. The next two steps use it for s163
        // before s79 is replaced by s47 & ~(s31 & s39).
        this.state.s79 = this.state.s31 & ~this.state.s159 ;

        this.state.s163 = this.state.s47 & ~this.state.s79 ;

        this.state.s163 = this.state.s31 ^ this.state.s163 ;

        this.state.s79 = this.state.s47 & ~this.state.s79 ;

        // s49, s91 and s92 all receive s47 & ~s31 here and are then developed separately, s91 at
        // once and s49 and s92 further down, so each copy needs its own word.
        this.state.s49 = this.state.s47 & ~this.state.s31 ;

        this.state.s91 = this.state.s47 & ~this.state.s31 ;

        this.state.s91 = this.state.s39 ^ this.state.s91 ;

        this.state.s91 = this.state.s55 | this.state.s91 ;

        this.state.s92 = this.state.s47 & ~this.state.s31 ;

        this.state.s57 = this.state.s39 & this.state.s31 ;

        this.state.s98 = this.state.s57 & ~this.state.s55 ;

        this.state.s98 = this.state.s152 ^ this.state.s98 ;

        this.state.s98 = this.state.s63 | this.state.s98 ;

        this.state.s49 = this.state.s57 ^ this.state.s49 ;

        this.state.s86 = this.state.s49 & ~this.state.s55 ;

        this.state.s86 = this.state.s116 ^ this.state.s86 ;

        this.state.s86 = ~this.state.s63 & this.state.s86 ;

        this.state.s49 = this.state.s55 & this.state.s49 ;

        this.state.s49 = this.state.s69 ^ this.state.s49 ;

        this.state.s49 = ~this.state.s63 & this.state.s49 ;

        this.state.s49 = this.state.s59 ^ this.state.s49 ;

        this.state.s49 = this.state.s89 & this.state.s49 ;

        this.state.s59 = this.state.s47 & this.state.s57 ;

        this.state.s59 = this.state.s39 ^ this.state.s59 ;

        // s69 and s59 both get s55 & s59 here and then diverge: s69 is later XOR'd with s79 and
        // s59 with the updated s104. The incoming s69 was already consumed by the s49 chain above.
        this.state.s69 = this.state.s59 & this.state.s55 ;

        this.state.s59 = this.state.s55 & this.state.s59 ;

        this.state.s57 = this.state.s47 & this.state.s57 ;

        this.state.s116 = this.state.s39 & ~this.state.s31 ;

        this.state.s165 = this.state.s55 & ~this.state.s116 ;

        this.state.s165 = this.state.s147 ^ this.state.s165 ;

        this.state.s98 = this.state.s165 ^ this.state.s98 ;

        this.state.s165 = this.state.s47 & ~this.state.s116 ;

        this.state.s165 = this.state.s159 ^ this.state.s165 ;

        this.state.s144 = this.state.s165 ^ this.state.s144 ;

        this.state.s110 = this.state.s144 ^ this.state.s110 ;

        this.state.s49 = this.state.s110 ^ this.state.s49 ;

        // s56 is XOR-updated only here, with s110 (itself just XOR'd with s144) and the masked s49
        // chain. It keeps this value and later serves as a mask next to s122 and s132.
        this.state.s56 = this.state.s49 ^ this.state.s56 ;

        this.state.s116 = this.state.s47 & this.state.s116 ;

        // s49's value has gone into s110 and s56, so the word is reused for s31 | s39.
        this.state.s49 = this.state.s31 | this.state.s39 ;

        this.state.s79 = this.state.s49 ^ this.state.s79 ;

        this.state.s91 = this.state.s79 ^ this.state.s91 ;

        this.state.s91 = this.state.s63 | this.state.s91 ;

        this.state.s91 = this.state.s142 ^ this.state.s91 ;

        this.state.s69 = this.state.s79 ^ this.state.s69 ;

        this.state.s79 = this.state.s47 & ~this.state.s49 ;

        this.state.s79 = this.state.s55 & this.state.s79 ;

        this.state.s79 = this.state.s116 ^ this.state.s79 ;

        this.state.s86 = this.state.s79 ^ this.state.s86 ;

        this.state.s86 = this.state.s89 & ~this.state.s86 ;

        this.state.s86 = this.state.s98 ^ this.state.s86 ;

        // This is the last assignment to s86: s8 ^ s98 ^ (s89 & ~(s79 ^ s86)), where the inner s86
        // is the masked value from above. Later blocks read s86 as a fixed operand, starting with
        // s86 & ~s76 in the next step.
        this.state.s86 = this.state.s8 ^ this.state.s86 ;

        // s98 is overwritten after its last read in the s86 chain; this value, s86 & ~s76, is held
        // until the s24 block XORs a further term into it.
        this.state.s98 = this.state.s86 & ~this.state.s76 ;

        // s104 is XOR'd with s31 | s39 and passed straight into s59; the step after overwrites
        // s104, so the incoming s104 reaches the rest of the network only through s59.
        this.state.s104 = this.state.s49 ^ this.state.s104 ;

        this.state.s59 = this.state.s104 ^ this.state.s59 ;

        this.state.s104 = this.state.s47 & ~this.state.s49 ;

        this.state.s104 = this.state.s159 ^ this.state.s104 ;

        this.state.s57 = this.state.s49 ^ this.state.s57 ;

        this.state.s57 = this.state.s55 & ~this.state.s57 ;

        this.state.s57 = this.state.s152 ^ this.state.s57 ;

        this.state.s92 = this.state.s49 ^ this.state.s92 ;

        this.state.s49 = this.state.s55 & ~this.state.s92 ;

        this.state.s49 = this.state.s163 ^ this.state.s49 ;

        this.state.s49 = this.state.s63 | this.state.s49 ;

        this.state.s49 = this.state.s57 ^ this.state.s49 ;

        this.state.s49 = this.state.s89 & this.state.s49 ;

        this.state.s92 = this.state.s55 & ~this.state.s92 ;

        this.state.s92 = this.state.s104 ^ this.state.s92 ;

        this.state.s92 = ~this.state.s63 & this.state.s92 ;

        this.state.s92 = this.state.s59 ^ this.state.s92 ;

        this.state.s92 = this.state.s89 & ~this.state.s92 ;

        this.state.s92 = this.state.s91 ^ this.state.s92 ;

        // s10 is XOR-updated only here; it is then a fixed operand in the s135 block, where it
        // masks several chains.
        this.state.s10 = this.state.s92 ^ this.state.s10 ;

        // s92's value has gone into s10, so the word is rebuilt as s69 ^ (s63 | (s147 ^ (s55 &
        // s31))) and combined with the s49 chain before s124 is updated.
        this.state.s92 = this.state.s55 & this.state.s31 ;

        this.state.s92 = this.state.s147 ^ this.state.s92 ;

        this.state.s92 = this.state.s63 | this.state.s92 ;

        this.state.s92 = this.state.s69 ^ this.state.s92 ;

        this.state.s49 = this.state.s92 ^ this.state.s49 ;

        // s124 receives its only update here; it is read later as an AND and OR mask against s72
        // and s123.
        this.state.s124 = this.state.s49 ^ this.state.s124 ;

        this.state.s35 = this.state.s0 | this.state.s35 ;

        this.state.s35 = this.state.s52 ^ this.state.s35 ;

        this.state.s118 = this.state.s35 ^ this.state.s118 ;

        // s61 takes s118 ^ s52 ^ (s0 | s35) in its only assignment. Much of the block that follows
        // tests other words against it, mostly in the forms b & ~s61 and s61 | b.
        this.state.s61 = this.state.s118 ^ this.state.s61 ;

        // (s61 | s7) ^ s7 is s61 & ~s7, so these steps give s118 = s61 ^ (s15 & s61 & ~s7). With
        // s61=1, s7=0 and s15=1 the inner term is 1 and s118 becomes 0.
        this.state.s118 = this.state.s61 | this.state.s7 ;

        this.state.s118 = this.state.s7 ^ this.state.s118 ;

        this.state.s118 = this.state.s15 & this.state.s118 ;

        this.state.s118 = this.state.s61 ^ this.state.s118 ;

        // The same s64 & ~s61 is computed again for s69 and once more for s35 further down; s35 is
        // rebuilt in between, so this first copy does not survive to those points.
        this.state.s35 = this.state.s64 & ~this.state.s61 ;

        this.state.s35 = this.state.s13 ^ this.state.s35 ;

        this.state.s52 = this.state.s29 & ~this.state.s61 ;

        this.state.s52 = this.state.s64 ^ this.state.s52 ;

        this.state.s49 = this.state.s53 & this.state.s52 ;

        this.state.s92 = this.state.s53 & ~this.state.s52 ;

        // s69 becomes s7 & ~(~s53 & s64 & ~s61); it is later XOR'd with the s35 chain and from
        // there reaches s4 through s78.
        this.state.s69 = this.state.s64 & ~this.state.s61 ;

        this.state.s69 = ~this.state.s53 & this.state.s69 ;

        this.state.s69 = this.state.s7 & ~this.state.s69 ;

        this.state.s147 = this.state.s39 & ~this.state.s61 ;

        this.state.s147 = ~this.state.s31 & this.state.s147 ;

        this.state.s91 = this.state.s61 | this.state.s138 ;

        this.state.s91 = this.state.s126 ^ this.state.s91 ;

        this.state.s59 = this.state.s65 & ~this.state.s61 ;

        this.state.s59 = this.state.s137 ^ this.state.s59 ;

        this.state.s59 = this.state.s15 & ~this.state.s59 ;

        this.state.s104 = this.state.s13 & ~this.state.s61 ;

        this.state.s104 = this.state.s37 ^ this.state.s104 ;

        this.state.s104 = this.state.s53 & ~this.state.s104 ;

        this.state.s104 = this.state.s35 ^ this.state.s104 ;

        this.state.s104 = this.state.s7 & this.state.s104 ;

        this.state.s35 = this.state.s61 | this.state.s37 ;

        this.state.s35 = this.state.s1 ^ this.state.s35 ;

        this.state.s49 = this.state.s35 ^ this.state.s49 ;

        this.state.s35 = this.state.s64 & ~this.state.s61 ;

        this.state.s35 = this.state.s37 ^ this.state.s35 ;

        this.state.s35 = this.state.s53 & ~this.state.s35 ;

        this.state.s57 = this.state.s39 & ~this.state.s61 ;

        this.state.s57 = this.state.s65 ^ this.state.s57 ;

        this.state.s57 = this.state.s15 & this.state.s57 ;

        this.state.s57 = this.state.s141 ^ this.state.s57 ;

        this.state.s65 = this.state.s61 | this.state.s126 ;

        this.state.s65 = this.state.s7 ^ this.state.s65 ;

        this.state.s163 = this.state.s15 | this.state.s65 ;

        this.state.s163 = this.state.s141 ^ this.state.s163 ;

        this.state.s163 = ~this.state.s31 & this.state.s163 ;

        this.state.s65 = ~this.state.s15 & this.state.s65 ;

        this.state.s138 = ~this.state.s61 & this.state.s138 ;

        this.state.s138 = this.state.s39 ^ this.state.s138 ;

        this.state.s138 = this.state.s15 & ~this.state.s138 ;

        this.state.s138 = this.state.s91 ^ this.state.s138 ;

        this.state.s138 = this.state.s31 | this.state.s138 ;

        this.state.s91 = this.state.s61 | this.state.s143 ;

        this.state.s91 = this.state.s64 ^ this.state.s91 ;

        this.state.s152 = this.state.s37 ^ this.state.s61 ;

        this.state.s48 = this.state.s61 | this.state.s48 ;

        this.state.s48 = this.state.s7 ^ this.state.s48 ;

        this.state.s143 = this.state.s61 | this.state.s143 ;

        this.state.s143 = this.state.s13 ^ this.state.s143 ;

        this.state.s92 = this.state.s143 ^ this.state.s92 ;

        this.state.s143 = this.state.s141 & ~this.state.s61 ;

        this.state.s143 = this.state.s141 ^ this.state.s143 ;

        this.state.s143 = ~this.state.s15 & this.state.s143 ;

        this.state.s143 = this.state.s31 | this.state.s143 ;

        this.state.s159 = this.state.s29 & ~this.state.s61 ;

        this.state.s159 = this.state.s27 ^ this.state.s159 ;

        this.state.s159 = this.state.s53 & ~this.state.s159 ;

        // s27's only read above was in the s159 chain, so it can be replaced by s29 ^ s61; that
        // value updates s80 and is read again when s152 is rebuilt.
        this.state.s27 = this.state.s29 ^ this.state.s61 ;

        this.state.s80 = this.state.s27 ^ this.state.s80 ;

        this.state.s104 = this.state.s80 ^ this.state.s104 ;

        this.state.s141 = this.state.s61 | this.state.s141 ;

        this.state.s141 = this.state.s73 ^ this.state.s141 ;

        this.state.s141 = this.state.s31 | this.state.s141 ;

        this.state.s141 = this.state.s48 ^ this.state.s141 ;

        this.state.s141 = this.state.s23 | this.state.s141 ;

        this.state.s106 = ~this.state.s61 & this.state.s106 ;

        this.state.s106 = this.state.s37 ^ this.state.s106 ;

        this.state.s106 = this.state.s53 & ~this.state.s106 ;

        this.state.s106 = this.state.s152 ^ this.state.s106 ;

        // s137 and, further down, s78 are XOR-updated with s61 in place rather than overwritten,
        // so their incoming values stay part of the result.
        this.state.s137 = this.state.s137 ^ this.state.s61 ;

        this.state.s59 = this.state.s137 ^ this.state.s59 ;

        this.state.s138 = this.state.s59 ^ this.state.s138 ;

        this.state.s141 = this.state.s138 ^ this.state.s141 ;

        // s50 gets its only update here from the s141 chain. s50 | s34 is then written into three
        // words so that each can be finished with a different term: s141, s138 and s59 are later
        // XOR'd with different terms.
        this.state.s50 = this.state.s141 ^ this.state.s50 ;

        this.state.s141 = this.state.s50 | this.state.s34 ;

        this.state.s138 = this.state.s50 | this.state.s34 ;

        this.state.s59 = this.state.s50 | this.state.s34 ;

        this.state.s137 = this.state.s34 & ~this.state.s50 ;

        this.state.s78 = this.state.s78 ^ this.state.s61 ;

        this.state.s152 = this.state.s53 & this.state.s78 ;

        this.state.s152 = this.state.s91 ^ this.state.s152 ;

        this.state.s91 = this.state.s7 & ~this.state.s152 ;

        this.state.s91 = this.state.s152 ^ this.state.s91 ;

        this.state.s91 = ~this.state.s45 & this.state.s91 ;

        this.state.s152 = this.state.s53 & this.state.s78 ;

        this.state.s152 = this.state.s27 ^ this.state.s152 ;

        this.state.s152 = this.state.s7 & this.state.s152 ;

        this.state.s152 = this.state.s106 ^ this.state.s152 ;

        this.state.s91 = this.state.s152 ^ this.state.s91 ;

        // s2 is XOR-updated only here; from this point it is a fixed operand of the s135 and s24
        // blocks.
        this.state.s2 = this.state.s91 ^ this.state.s2 ;

        this.state.s78 = this.state.s53 | this.state.s78 ;

        this.state.s78 = this.state.s7 & ~this.state.s78 ;

        this.state.s91 = this.state.s61 | this.state.s126 ;

        this.state.s91 = ~this.state.s31 & this.state.s91 ;

        this.state.s91 = this.state.s118 ^ this.state.s91 ;

        this.state.s91 = ~this.state.s23 & this.state.s91 ;

        this.state.s118 = this.state.s61 | this.state.s64 ;

        this.state.s118 = this.state.s29 ^ this.state.s118 ;

        this.state.s35 = this.state.s118 ^ this.state.s35 ;

        this.state.s69 = this.state.s35 ^ this.state.s69 ;

        this.state.s93 = this.state.s118 ^ this.state.s93 ;

        this.state.s93 = this.state.s7 & ~this.state.s93 ;

        this.state.s93 = this.state.s92 ^ this.state.s93 ;

        this.state.s92 = this.state.s61 | this.state.s126 ;

        this.state.s92 = this.state.s126 ^ this.state.s92 ;

        this.state.s147 = this.state.s92 ^ this.state.s147 ;

        this.state.s147 = this.state.s23 | this.state.s147 ;

        this.state.s92 = this.state.s61 | this.state.s29 ;

        this.state.s92 = this.state.s53 & ~this.state.s92 ;

        this.state.s92 = this.state.s13 ^ this.state.s92 ;

        this.state.s92 = this.state.s7 & ~this.state.s92 ;

        this.state.s92 = this.state.s37 ^ this.state.s92 ;

        this.state.s92 = this.state.s45 | this.state.s92 ;

        this.state.s92 = this.state.s104 ^ this.state.s92 ;

        // s22 is updated only here, and the two steps right after pair it with s14 before the s30
        // block uses both again.
        this.state.s22 = this.state.s92 ^ this.state.s22 ;

        this.state.s92 = ~this.state.s22 & this.state.s14 ;

        this.state.s104 = this.state.s22 ^ this.state.s14 ;

        this.state.s13 = this.state.s53 & ~this.state.s61 ;

        this.state.s13 = this.state.s52 ^ this.state.s13 ;

        this.state.s78 = this.state.s13 ^ this.state.s78 ;

        this.state.s78 = this.state.s45 | this.state.s78 ;

        this.state.s78 = this.state.s69 ^ this.state.s78 ;

        // s4 is updated only here. Up to the s133 rebuild, the statements that follow read only
        // s4, s34, s50 and scratch words already filled from those three.
        this.state.s4 = this.state.s78 ^ this.state.s4 ;

        this.state.s78 = ~this.state.s50 & this.state.s4 ;

        this.state.s69 = ~this.state.s34 & this.state.s4 ;

        // s13, s52 and s118 all receive ~s50 & s69, which is s4 & ~s34 & ~s50; s52 is later XOR'd
        // with s4 & s34 and s118 with s34 | s4.
        this.state.s13 = ~this.state.s50 & this.state.s69 ;

        this.state.s52 = ~this.state.s50 & this.state.s69 ;

        this.state.s118 = ~this.state.s50 & this.state.s69 ;

        this.state.s35 = this.state.s50 | this.state.s4 ;

        // (s50 | s4) ^ s4 is s50 & ~s4: with s50=1 and s4=0 it gives 1, and with s50=1 and s4=1 it
        // gives 0.
        this.state.s35 = this.state.s4 ^ this.state.s35 ;

        this.state.s152 = this.state.s34 ^ this.state.s4 ;

        this.state.s106 = ~this.state.s50 & this.state.s152 ;

        this.state.s78 = this.state.s152 ^ this.state.s78 ;

        this.state.s27 = ~this.state.s50 & this.state.s152 ;

        this.state.s152 = this.state.s50 | this.state.s152 ;

        this.state.s152 = this.state.s34 ^ this.state.s152 ;

        this.state.s59 = this.state.s4 ^ this.state.s59 ;

        this.state.s73 = this.state.s50 | this.state.s4 ;

        this.state.s73 = this.state.s69 ^ this.state.s73 ;

        this.state.s80 = this.state.s4 ^ this.state.s50 ;

        this.state.s79 = ~this.state.s50 & this.state.s4 ;

        this.state.s116 = ~this.state.s50 & this.state.s4 ;

        this.state.s142 = this.state.s34 | this.state.s4 ;

        this.state.s137 = this.state.s142 ^ this.state.s137 ;

        this.state.s110 = this.state.s50 | this.state.s142 ;

        this.state.s110 = this.state.s69 ^ this.state.s110 ;

        this.state.s118 = this.state.s142 ^ this.state.s118 ;

        this.state.s116 = this.state.s142 ^ this.state.s116 ;

        this.state.s69 = this.state.s142 & ~this.state.s4 ;

        this.state.s141 = this.state.s69 ^ this.state.s141 ;

        this.state.s69 = this.state.s50 | this.state.s142 ;

        this.state.s144 = this.state.s50 | this.state.s4 ;

        this.state.s165 = ~this.state.s4 & this.state.s34 ;

        this.state.s166 = ~this.state.s50 & this.state.s165 ;

        this.state.s166 = this.state.s34 ^ this.state.s166 ;

        this.state.s79 = this.state.s165 ^ this.state.s79 ;

        this.state.s3 = ~this.state.s50 & this.state.s165 ;

        this.state.s3 = this.state.s142 ^ this.state.s3 ;

        this.state.s27 = this.state.s165 ^ this.state.s27 ;

        this.state.s165 = this.state.s4 & this.state.s34 ;

        this.state.s106 = this.state.s165 ^ this.state.s106 ;

        this.state.s138 = this.state.s165 ^ this.state.s138 ;

        this.state.s52 = this.state.s165 ^ this.state.s52 ;

        this.state.s151 = this.state.s50 | this.state.s165 ;

        this.state.s151 = this.state.s34 ^ this.state.s151 ;

        // s165 holds s4 & s34 until here, and its reads into s106, s138, s52 and s151 above need
        // that form; only afterwards is it replaced by ~(s4 & s34) & s4, which is s4 & ~s34.
        this.state.s165 = ~this.state.s165 & this.state.s4 ;

        this.state.s133 = ~this.state.s61 & this.state.s126 ;

        this.state.s133 = this.state.s39 ^ this.state.s133 ;

        this.state.s111 = this.state.s133 ^ this.state.s111 ;

        this.state.s111 = ~this.state.s31 & this.state.s111 ;

        this.state.s111 = this.state.s57 ^ this.state.s111 ;

        this.state.s111 = this.state.s23 | this.state.s111 ;

        this.state.s65 = this.state.s133 ^ this.state.s65 ;

        this.state.s163 = this.state.s65 ^ this.state.s163 ;

        this.state.s147 = this.state.s163 ^ this.state.s147 ;

        // s122 is XOR-updated only here; it then masks s4, s56, s20 and s132 in the blocks that
        // follow.
        this.state.s122 = this.state.s147 ^ this.state.s122 ;

        this.state.s147 = ~this.state.s122 & this.state.s4 ;

        this.state.s163 = ~this.state.s122 & this.state.s56 ;

        this.state.s1 = ~this.state.s61 & this.state.s1 ;

        this.state.s1 = this.state.s64 ^ this.state.s1 ;

        this.state.s159 = this.state.s1 ^ this.state.s159 ;

        this.state.s159 = this.state.s7 & this.state.s159 ;

        this.state.s159 = this.state.s49 ^ this.state.s159 ;

        this.state.s159 = this.state.s45 | this.state.s159 ;

        this.state.s159 = this.state.s93 ^ this.state.s159 ;

        // This is the last assignment to s159: the chain through s1, s7, s49, s45 and s93 is XOR'd
        // with s16, and the result is a fixed operand for s76 and s86 right below and for the s24
        // block near the end.
        this.state.s159 = this.state.s16 ^ this.state.s159 ;

        this.state.s93 = this.state.s76 | this.state.s159 ;

        this.state.s49 = ~this.state.s76 & this.state.s159 ;

        this.state.s1 = this.state.s86 | this.state.s159 ;

        // The incoming s126 has already been read by several chains above, so it can be narrowed
        // in place, giving s126 = s103 ^ (s31 | (s61 ^ (~s15 & ~s61 & s126))); s103 is read here
        // before the s9 block overwrites it.
        this.state.s126 = ~this.state.s61 & this.state.s126 ;

        this.state.s126 = ~this.state.s15 & this.state.s126 ;

        this.state.s126 = this.state.s61 ^ this.state.s126 ;

        this.state.s126 = this.state.s31 | this.state.s126 ;

        this.state.s126 = this.state.s103 ^ this.state.s126 ;

        this.state.s91 = this.state.s126 ^ this.state.s91 ;

        // s32 is XOR-updated only here; its later reads, mostly as a mask in the s24 block, see
        // this value, while the earlier s0 & s32 product used the incoming one.
        this.state.s32 = this.state.s91 ^ this.state.s32 ;

        this.state.s91 = this.state.s39 & ~this.state.s61 ;

        this.state.s91 = this.state.s7 ^ this.state.s91 ;

        this.state.s91 = ~this.state.s15 & this.state.s91 ;

        this.state.s91 = this.state.s48 ^ this.state.s91 ;

        this.state.s143 = this.state.s91 ^ this.state.s143 ;

        this.state.s111 = this.state.s143 ^ this.state.s111 ;

        // s54 is XOR-updated only here; the s30 block below reads it once more through s54 | s91.
        this.state.s54 = this.state.s111 ^ this.state.s54 ;

        this.state.s111 = this.state.s54 | this.state.s164 ;

        this.state.s155 = ~this.state.s0 & this.state.s155 ;

        this.state.s155 = this.state.s17 ^ this.state.s155 ;

        this.state.s155 = this.state.s62 & this.state.s155 ;

        this.state.s155 = this.state.s66 ^ this.state.s155 ;

        // s9 gets its only update here: s66 ^ (s62 & (s17 ^ (~s0 & s155))). Most of the following
        // block masks s9 against s134, s89 and s112.
        this.state.s9 = this.state.s155 ^ this.state.s9 ;

        this.state.s155 = this.state.s148 ^ this.state.s9 ;

        this.state.s66 = this.state.s9 & ~this.state.s134 ;

        // Both this step and the next read s66 as s9 & ~s134, so the AND into s17 must happen
        // before s66 is replaced by s89 & ~s66.
        this.state.s17 = this.state.s89 & this.state.s66 ;

        this.state.s66 = this.state.s89 & ~this.state.s66 ;

        this.state.s66 = this.state.s157 ^ this.state.s66 ;

        this.state.s66 = this.state.s112 & this.state.s66 ;

        this.state.s143 = this.state.s9 & ~this.state.s115 ;

        this.state.s143 = this.state.s134 ^ this.state.s143 ;

        this.state.s143 = this.state.s89 & this.state.s143 ;

        this.state.s91 = this.state.s9 & ~this.state.s134 ;

        this.state.s91 = this.state.s115 ^ this.state.s91 ;

        this.state.s48 = this.state.s89 & this.state.s91 ;

        this.state.s48 = this.state.s155 ^ this.state.s48 ;

        this.state.s66 = this.state.s48 ^ this.state.s66 ;

        this.state.s48 = this.state.s89 | this.state.s91 ;

        this.state.s48 = this.state.s112 & this.state.s48 ;

        this.state.s155 = this.state.s9 & this.state.s134 ;

        this.state.s155 = this.state.s81 ^ this.state.s155 ;

        // s126 and s155 get the same value s89 & s155; the first copy continues into the s126
        // chain and the second is XOR'd with s64.
        this.state.s126 = this.state.s89 & this.state.s155 ;

        this.state.s155 = this.state.s89 & this.state.s155 ;

        this.state.s103 = this.state.s9 & this.state.s134 ;

        this.state.s103 = this.state.s115 ^ this.state.s103 ;

        this.state.s103 = this.state.s89 & ~this.state.s103 ;

        this.state.s64 = this.state.s9 & ~this.state.s134 ;

        this.state.s64 = this.state.s81 ^ this.state.s64 ;

        this.state.s155 = this.state.s64 ^ this.state.s155 ;

        this.state.s155 = this.state.s112 & ~this.state.s155 ;

        this.state.s64 = this.state.s9 & ~this.state.s134 ;

        this.state.s64 = this.state.s157 ^ this.state.s64 ;

        this.state.s64 = this.state.s89 & this.state.s64 ;

        this.state.s64 = this.state.s112 & ~this.state.s64 ;

        this.state.s81 = this.state.s157 ^ this.state.s9 ;

        this.state.s143 = this.state.s81 ^ this.state.s143 ;

        this.state.s81 = ~this.state.s89 & this.state.s81 ;

        // s88 is narrowed from its incoming value and XOR'd with s157; the result is read by two
        // chains before the word is overwritten with s9 & ~s70.
        this.state.s88 = this.state.s9 & ~this.state.s88 ;

        this.state.s88 = this.state.s157 ^ this.state.s88 ;

        this.state.s81 = this.state.s88 ^ this.state.s81 ;

        this.state.s81 = this.state.s112 & this.state.s81 ;

        this.state.s81 = this.state.s143 ^ this.state.s81 ;

        this.state.s81 = this.state.s63 | this.state.s81 ;

        this.state.s143 = this.state.s134 ^ this.state.s9 ;

        this.state.s143 = this.state.s89 & this.state.s143 ;

        this.state.s143 = this.state.s88 ^ this.state.s143 ;

        this.state.s88 = this.state.s9 & ~this.state.s70 ;

        this.state.s17 = this.state.s88 ^ this.state.s17 ;

        this.state.s155 = this.state.s17 ^ this.state.s155 ;

        this.state.s155 = this.state.s63 & this.state.s155 ;

        this.state.s148 = this.state.s9 & ~this.state.s148 ;

        this.state.s148 = this.state.s70 ^ this.state.s148 ;

        this.state.s139 = this.state.s148 ^ this.state.s139 ;

        this.state.s139 = this.state.s112 & ~this.state.s139 ;

        this.state.s139 = this.state.s63 & ~this.state.s139 ;

        this.state.s139 = this.state.s66 ^ this.state.s139 ;

        // s40 receives its only update here; it later masks the s107, s67, s130 and s81 chains in
        // the s24 block.
        this.state.s40 = this.state.s139 ^ this.state.s40 ;

        this.state.s126 = this.state.s148 ^ this.state.s126 ;

        this.state.s126 = this.state.s112 & this.state.s126 ;

        this.state.s126 = this.state.s143 ^ this.state.s126 ;

        this.state.s126 = this.state.s63 & this.state.s126 ;

        this.state.s143 = this.state.s9 & this.state.s134 ;

        this.state.s143 = this.state.s134 ^ this.state.s143 ;

        this.state.s143 = this.state.s89 & ~this.state.s143 ;

        this.state.s143 = this.state.s91 ^ this.state.s143 ;

        this.state.s64 = this.state.s143 ^ this.state.s64 ;

        this.state.s126 = this.state.s64 ^ this.state.s126 ;

        // s30 is updated only here; the statements up to the s81 step combine it with s22, s14,
        // s164 and s54 to fill many scratch words.
        this.state.s30 = this.state.s126 ^ this.state.s30 ;

        this.state.s126 = this.state.s30 & ~this.state.s22 ;

        this.state.s143 = this.state.s30 & ~this.state.s126 ;

        this.state.s143 = this.state.s14 ^ this.state.s143 ;

        this.state.s91 = this.state.s164 | this.state.s30 ;

        this.state.s148 = this.state.s54 | this.state.s91 ;

        this.state.s139 = this.state.s30 & ~this.state.s164 ;

        // s139 is s30 & ~s164, so s30 & ~s139 reduces to s30 & s164: with s30=1 and s164=1, s139
        // is 0 and the result is 1.
        this.state.s66 = this.state.s30 & ~this.state.s139 ;

        this.state.s70 = this.state.s14 & ~this.state.s30 ;

        this.state.s17 = this.state.s30 & this.state.s22 ;

        this.state.s70 = this.state.s17 ^ this.state.s70 ;

        this.state.s88 = this.state.s14 & this.state.s17 ;

        this.state.s157 = this.state.s164 ^ this.state.s30 ;

        this.state.s65 = this.state.s14 & this.state.s30 ;

        this.state.s65 = this.state.s126 ^ this.state.s65 ;

        this.state.s133 = this.state.s14 & this.state.s30 ;

        this.state.s133 = this.state.s17 ^ this.state.s133 ;

        this.state.s17 = this.state.s22 & ~this.state.s30 ;

        this.state.s57 = this.state.s17 | this.state.s30 ;

        this.state.s57 = this.state.s14 ^ this.state.s57 ;

        this.state.s88 = this.state.s17 ^ this.state.s88 ;

        this.state.s90 = this.state.s14 & this.state.s30 ;

        this.state.s90 = this.state.s17 ^ this.state.s90 ;

        this.state.s17 = this.state.s14 & ~this.state.s30 ;

        this.state.s17 = this.state.s126 ^ this.state.s17 ;

        this.state.s68 = this.state.s14 & ~this.state.s30 ;

        this.state.s43 = this.state.s164 & ~this.state.s30 ;

        this.state.s125 = this.state.s30 | this.state.s43 ;

        this.state.s96 = this.state.s22 ^ this.state.s30 ;

        this.state.s150 = this.state.s14 & ~this.state.s96 ;

        this.state.s150 = this.state.s96 ^ this.state.s150 ;

        this.state.s87 = this.state.s14 & this.state.s96 ;

        this.state.s87 = this.state.s96 ^ this.state.s87 ;

        this.state.s68 = this.state.s96 ^ this.state.s68 ;

        this.state.s146 = this.state.s14 & this.state.s96 ;

        this.state.s146 = this.state.s30 ^ this.state.s146 ;

        this.state.s113 = this.state.s14 & this.state.s30 ;

        this.state.s113 = this.state.s22 ^ this.state.s113 ;

        this.state.s127 = this.state.s164 & this.state.s30 ;

        this.state.s81 = this.state.s64 ^ this.state.s81 ;

        // s26 is XOR-updated only here; the s135 block later pairs it with s135 as a mask.
        this.state.s26 = this.state.s81 ^ this.state.s26 ;

        this.state.s85 = this.state.s9 & this.state.s85 ;

        this.state.s85 = this.state.s134 ^ this.state.s85 ;

        this.state.s103 = this.state.s85 ^ this.state.s103 ;

        this.state.s48 = this.state.s103 ^ this.state.s48 ;

        this.state.s155 = this.state.s48 ^ this.state.s155 ;

        // s12 is updated only here and used at once: s147, which held ~s122 & s4, becomes s12 &
        // ~(~s122 & s4).
        this.state.s12 = this.state.s155 ^ this.state.s12 ;

        this.state.s147 = this.state.s12 & ~this.state.s147 ;

        this.state.s16 = this.state.s0 & this.state.s16 ;

        this.state.s16 = this.state.s67 ^ this.state.s16 ;

        this.state.s16 = this.state.s8 | this.state.s16 ;

        this.state.s102 = this.state.s16 ^ this.state.s102 ;

        this.state.s102 = ~this.state.s62 & this.state.s102 ;

        this.state.s102 = this.state.s128 ^ this.state.s102 ;

        // s154 is written twice in permuteState: this update is read throughout the following
        // blocks, and a second XOR in the s123 block replaces it, with the reads after that seeing
        // the new value.
        this.state.s154 = this.state.s102 ^ this.state.s154 ;

        this.state.s102 = ~this.state.s161 & this.state.s154 ;

        // s128 has already been folded into s154, so s128 and s102 can both take s19 | (~s161 &
        // s154); the two copies are developed separately in the s129 block.
        this.state.s128 = this.state.s19 | this.state.s102 ;

        this.state.s102 = this.state.s19 | this.state.s102 ;

        this.state.s94 = this.state.s154 & this.state.s94 ;

        this.state.s94 = this.state.s167 ^ this.state.s94 ;

        this.state.s94 = this.state.s75 & ~this.state.s94 ;

        this.state.s160 = this.state.s154 & ~this.state.s160 ;

        this.state.s160 = this.state.s169 ^ this.state.s160 ;

        this.state.s169 = ~this.state.s161 & this.state.s154 ;

        this.state.s169 = this.state.s161 ^ this.state.s169 ;

        this.state.s169 = this.state.s19 & this.state.s169 ;

        this.state.s100 = this.state.s154 & ~this.state.s100 ;

        this.state.s100 = this.state.s114 ^ this.state.s100 ;

        this.state.s100 = this.state.s75 & ~this.state.s100 ;

        this.state.s153 = ~this.state.s154 & this.state.s153 ;

        this.state.s114 = ~this.state.s19 & this.state.s154 ;

        this.state.s167 = this.state.s161 & this.state.s154 ;

        this.state.s16 = ~this.state.s77 & this.state.s154 ;

        this.state.s16 = this.state.s101 ^ this.state.s16 ;

        this.state.s8 = this.state.s156 & this.state.s154 ;

        this.state.s8 = this.state.s145 ^ this.state.s8 ;

        this.state.s8 = this.state.s75 & ~this.state.s8 ;

        this.state.s28 = ~this.state.s28 & this.state.s154 ;

        this.state.s28 = this.state.s72 ^ this.state.s28 ;

        this.state.s28 = this.state.s75 & ~this.state.s28 ;

        this.state.s28 = this.state.s160 ^ this.state.s28 ;

        this.state.s160 = this.state.s161 & this.state.s154 ;

        this.state.s160 = this.state.s161 ^ this.state.s160 ;

        this.state.s160 = ~this.state.s19 & this.state.s160 ;

        this.state.s72 = this.state.s58 | this.state.s154 ;

        this.state.s72 = this.state.s101 ^ this.state.s72 ;

        this.state.s8 = this.state.s72 ^ this.state.s8 ;

        this.state.s72 = this.state.s154 & this.state.s101 ;

        this.state.s72 = this.state.s162 ^ this.state.s72 ;

        this.state.s72 = this.state.s75 & this.state.s72 ;

        this.state.s72 = this.state.s123 ^ this.state.s72 ;

        this.state.s72 = this.state.s121 & ~this.state.s72 ;

        this.state.s72 = this.state.s28 ^ this.state.s72 ;

        // s46 is XOR-updated only here.
        this.state.s46 = this.state.s72 ^ this.state.s46 ;

        this.state.s99 = this.state.s154 & ~this.state.s99 ;

        this.state.s99 = this.state.s58 ^ this.state.s99 ;

        this.state.s99 = this.state.s75 & this.state.s99 ;

        this.state.s99 = this.state.s16 ^ this.state.s99 ;

        this.state.s130 = this.state.s154 & ~this.state.s130 ;

        this.state.s130 = this.state.s162 ^ this.state.s130 ;

        this.state.s94 = this.state.s130 ^ this.state.s94 ;

        this.state.s156 = this.state.s154 & this.state.s156 ;

        this.state.s156 = this.state.s158 ^ this.state.s156 ;

        this.state.s156 = this.state.s121 & ~this.state.s156 ;

        this.state.s156 = this.state.s94 ^ this.state.s156 ;

        // s20 gets its only update here, and the block that follows forms its masks mainly from
        // s20, s4, s122 and s12.
        this.state.s20 = this.state.s156 ^ this.state.s20 ;

        this.state.s156 = this.state.s20 | this.state.s4 ;

        this.state.s94 = this.state.s20 & ~this.state.s122 ;

        this.state.s158 = this.state.s20 ^ this.state.s4 ;

        this.state.s130 = this.state.s158 & ~this.state.s122 ;

        this.state.s130 = this.state.s20 ^ this.state.s130 ;

        this.state.s130 = this.state.s12 & ~this.state.s130 ;

        this.state.s162 = this.state.s158 & ~this.state.s122 ;

        this.state.s162 = this.state.s156 ^ this.state.s162 ;

        this.state.s162 = this.state.s12 & ~this.state.s162 ;

        this.state.s156 = this.state.s158 & ~this.state.s122 ;

        this.state.s156 = this.state.s4 ^ this.state.s156 ;

        this.state.s147 = this.state.s156 ^ this.state.s147 ;

        this.state.s94 = this.state.s158 ^ this.state.s94 ;

        this.state.s94 = this.state.s12 & this.state.s94 ;

        this.state.s156 = this.state.s122 | this.state.s158 ;

        this.state.s156 = this.state.s20 ^ this.state.s156 ;

        this.state.s162 = this.state.s156 ^ this.state.s162 ;

        this.state.s156 = this.state.s122 | this.state.s158 ;

        this.state.s156 = this.state.s158 ^ this.state.s156 ;

        this.state.s158 = this.state.s156 & this.state.s12 ;

        this.state.s156 = ~this.state.s12 & this.state.s156 ;

        this.state.s16 = ~this.state.s20 & this.state.s4 ;

        this.state.s58 = this.state.s122 | this.state.s16 ;

        this.state.s72 = this.state.s12 & ~this.state.s16 ;

        this.state.s158 = this.state.s16 ^ this.state.s158 ;

        this.state.s158 = this.state.s36 | this.state.s158 ;

        this.state.s28 = ~this.state.s122 & this.state.s16 ;

        this.state.s123 = this.state.s122 | this.state.s20 ;

        this.state.s145 = this.state.s4 & this.state.s20 ;

        this.state.s123 = this.state.s145 ^ this.state.s123 ;

        this.state.s94 = this.state.s123 ^ this.state.s94 ;

        this.state.s158 = this.state.s94 ^ this.state.s158 ;

        this.state.s94 = ~this.state.s4 & this.state.s20 ;

        this.state.s123 = ~this.state.s122 & this.state.s94 ;

        this.state.s123 = this.state.s16 ^ this.state.s123 ;

        this.state.s72 = this.state.s123 ^ this.state.s72 ;

        this.state.s72 = this.state.s36 | this.state.s72 ;

        this.state.s72 = this.state.s162 ^ this.state.s72 ;

        // Both this step and the next read s72 before it changes: s162 keeps the bits of s124
        // outside s72, and s72 keeps its own bits outside s124.
        this.state.s162 = ~this.state.s72 & this.state.s124 ;

        this.state.s72 = ~this.state.s124 & this.state.s72 ;

        this.state.s123 = ~this.state.s94 & this.state.s12 ;

        this.state.s123 = this.state.s28 ^ this.state.s123 ;

        this.state.s123 = ~this.state.s36 & this.state.s123 ;

        this.state.s58 = this.state.s58 ^ this.state.s94 ;

        this.state.s130 = this.state.s58 ^ this.state.s130 ;

        this.state.s123 = this.state.s130 ^ this.state.s123 ;

        this.state.s130 = this.state.s124 | this.state.s123 ;

        this.state.s130 = this.state.s158 ^ this.state.s130 ;

        // s11 is XOR-updated only here, with s158 ^ (s124 | s123); the next steps reuse s123 for
        // the AND form.
        this.state.s11 = this.state.s130 ^ this.state.s11 ;

        this.state.s123 = this.state.s124 & this.state.s123 ;

        this.state.s123 = this.state.s158 ^ this.state.s123 ;

        // s123 itself takes the result s75 ^ s158 ^ (s124 & s123) while s75 stays unchanged; s123
        // is not assigned again, so its pairings with s67 and s154 near the end read this value.
        this.state.s123 = this.state.s75 ^ this.state.s123 ;

        this.state.s156 = this.state.s94 ^ this.state.s156 ;

        this.state.s156 = this.state.s36 | this.state.s156 ;

        this.state.s156 = this.state.s147 ^ this.state.s156 ;

        this.state.s72 = this.state.s156 ^ this.state.s72 ;

        // s53 is XOR'd with s156 ^ (~s124 & s72) and, two steps on, s63 with s156 ^ (~s72 & s124);
        // each is assigned only once in permuteState.
        this.state.s53 = this.state.s72 ^ this.state.s53 ;

        this.state.s162 = this.state.s156 ^ this.state.s162 ;

        this.state.s63 = this.state.s162 ^ this.state.s63 ;

        this.state.s101 = this.state.s154 & ~this.state.s101 ;

        this.state.s101 = this.state.s82 ^ this.state.s101 ;

        this.state.s100 = this.state.s101 ^ this.state.s100 ;

        this.state.s100 = this.state.s121 & ~this.state.s100 ;

        this.state.s100 = this.state.s99 ^ this.state.s100 ;

        // s132 is XOR-updated only here and then tested against s92, s122 and s56.
        this.state.s132 = this.state.s100 ^ this.state.s132 ;

        this.state.s100 = this.state.s132 | this.state.s92 ;

        this.state.s99 = this.state.s132 & ~this.state.s122 ;

        this.state.s101 = this.state.s132 & ~this.state.s122 ;

        this.state.s82 = this.state.s101 & this.state.s56 ;

        this.state.s101 = this.state.s101 & this.state.s56 ;

        this.state.s162 = this.state.s56 | this.state.s132 ;

        this.state.s162 = ~this.state.s36 & this.state.s162 ;

        this.state.s156 = this.state.s122 | this.state.s132 ;

        this.state.s72 = this.state.s56 & ~this.state.s156 ;

        this.state.s156 = this.state.s56 & this.state.s156 ;

        this.state.s77 = this.state.s154 & this.state.s77 ;

        this.state.s77 = this.state.s107 ^ this.state.s77 ;

        this.state.s77 = this.state.s75 & ~this.state.s77 ;

        this.state.s77 = this.state.s153 ^ this.state.s77 ;

        this.state.s77 = this.state.s121 & ~this.state.s77 ;

        this.state.s77 = this.state.s8 ^ this.state.s77 ;

        // s135 gets its only update here; the block that follows builds its terms from s135, s26,
        // s2 and s34, with s149, s105 and s10 as further masks.
        this.state.s135 = this.state.s77 ^ this.state.s135 ;

        this.state.s77 = this.state.s135 & ~this.state.s2 ;

        this.state.s77 = ~this.state.s149 & this.state.s77 ;

        this.state.s8 = this.state.s135 | this.state.s26 ;

        // (s2 | s8) ^ s8 is s2 & ~s8, so with s8 = s135 | s26 the next step makes s153 = s34 & s2
        // & ~s8.
        this.state.s153 = this.state.s2 | this.state.s8 ;

        this.state.s153 = this.state.s8 ^ this.state.s153 ;

        this.state.s153 = this.state.s34 & this.state.s153 ;

        this.state.s107 = this.state.s8 & ~this.state.s2 ;

        this.state.s107 = this.state.s135 ^ this.state.s107 ;

        this.state.s147 = this.state.s34 & this.state.s107 ;

        this.state.s107 = ~this.state.s34 & this.state.s107 ;

        this.state.s94 = this.state.s8 & ~this.state.s2 ;

        this.state.s158 = this.state.s8 & ~this.state.s2 ;

        this.state.s130 = this.state.s8 & ~this.state.s26 ;

        this.state.s58 = this.state.s2 | this.state.s130 ;

        this.state.s58 = this.state.s135 ^ this.state.s58 ;

        this.state.s130 = this.state.s2 | this.state.s130 ;

        this.state.s130 = this.state.s34 | this.state.s130 ;

        this.state.s28 = this.state.s135 & ~this.state.s26 ;

        this.state.s16 = this.state.s28 & ~this.state.s2 ;

        this.state.s16 = this.state.s26 ^ this.state.s16 ;

        this.state.s28 = ~this.state.s2 & this.state.s28 ;

        this.state.s145 = this.state.s135 & ~this.state.s2 ;

        this.state.s67 = this.state.s135 ^ this.state.s26 ;

        this.state.s155 = this.state.s67 & ~this.state.s2 ;

        this.state.s48 = this.state.s34 | this.state.s155 ;

        this.state.s48 = this.state.s58 ^ this.state.s48 ;

        this.state.s155 = ~this.state.s34 & this.state.s155 ;

        this.state.s155 = this.state.s16 ^ this.state.s155 ;

        this.state.s158 = this.state.s67 ^ this.state.s158 ;

        this.state.s158 = ~this.state.s34 & this.state.s158 ;

        this.state.s158 = this.state.s58 ^ this.state.s158 ;

        this.state.s158 = this.state.s105 | this.state.s158 ;

        this.state.s107 = this.state.s67 ^ this.state.s107 ;

        this.state.s28 = this.state.s67 ^ this.state.s28 ;

        this.state.s16 = this.state.s34 & this.state.s28 ;

        this.state.s16 = this.state.s105 | this.state.s16 ;

        this.state.s16 = this.state.s48 ^ this.state.s16 ;

        this.state.s28 = this.state.s34 & ~this.state.s28 ;

        this.state.s28 = this.state.s58 ^ this.state.s28 ;

        this.state.s158 = this.state.s28 ^ this.state.s158 ;

        this.state.s28 = this.state.s135 & ~this.state.s2 ;

        this.state.s28 = this.state.s135 ^ this.state.s28 ;

        this.state.s58 = this.state.s28 & ~this.state.s34 ;

        this.state.s153 = this.state.s28 ^ this.state.s153 ;

        this.state.s48 = this.state.s2 | this.state.s135 ;

        this.state.s48 = this.state.s8 ^ this.state.s48 ;

        this.state.s48 = this.state.s34 | this.state.s48 ;

        this.state.s48 = this.state.s2 ^ this.state.s48 ;

        this.state.s48 = this.state.s105 | this.state.s48 ;

        this.state.s48 = this.state.s107 ^ this.state.s48 ;

        this.state.s107 = this.state.s135 & this.state.s26 ;

        this.state.s8 = this.state.s26 & ~this.state.s107 ;

        this.state.s8 = this.state.s2 | this.state.s8 ;

        this.state.s103 = this.state.s107 ^ this.state.s2 ;

        this.state.s147 = this.state.s103 ^ this.state.s147 ;

        this.state.s147 = ~this.state.s105 & this.state.s147 ;

        this.state.s58 = this.state.s107 ^ this.state.s58 ;

        this.state.s58 = ~this.state.s105 & this.state.s58 ;

        this.state.s107 = this.state.s26 & ~this.state.s135 ;

        this.state.s85 = this.state.s107 & ~this.state.s34 ;

        this.state.s85 = this.state.s28 ^ this.state.s85 ;

        this.state.s85 = ~this.state.s105 & this.state.s85 ;

        this.state.s85 = this.state.s153 ^ this.state.s85 ;

        this.state.s85 = this.state.s10 & ~this.state.s85 ;

        this.state.s153 = this.state.s107 & ~this.state.s2 ;

        this.state.s130 = this.state.s153 ^ this.state.s130 ;

        this.state.s130 = this.state.s10 & this.state.s130 ;

        this.state.s130 = this.state.s158 ^ this.state.s130 ;

        // s45 is XOR-updated only here, after all its reads as a mask in the s61 block.
        this.state.s45 = this.state.s130 ^ this.state.s45 ;

        this.state.s8 = this.state.s107 ^ this.state.s8 ;

        this.state.s8 = this.state.s34 & ~this.state.s8 ;

        this.state.s8 = this.state.s67 ^ this.state.s8 ;

        this.state.s147 = this.state.s8 ^ this.state.s147 ;

        this.state.s85 = this.state.s147 ^ this.state.s85 ;

        // s39 receives its only update here, after all its reads in the earlier s31, s61 and s126
        // chains; the next four steps split it against s63.
        this.state.s39 = this.state.s85 ^ this.state.s39 ;

        this.state.s85 = this.state.s39 & this.state.s63 ;

        this.state.s147 = this.state.s39 & ~this.state.s63 ;

        this.state.s8 = this.state.s39 & ~this.state.s63 ;

        this.state.s8 = this.state.s63 ^ this.state.s8 ;

        this.state.s94 = this.state.s107 ^ this.state.s94 ;

        this.state.s94 = ~this.state.s34 & this.state.s94 ;

        this.state.s94 = this.state.s103 ^ this.state.s94 ;

        this.state.s58 = this.state.s94 ^ this.state.s58 ;

        this.state.s58 = this.state.s10 & ~this.state.s58 ;

        this.state.s58 = this.state.s48 ^ this.state.s58 ;

        // s33 is XOR-updated only here and is paired with s154 in the last block.
        this.state.s33 = this.state.s58 ^ this.state.s33 ;

        this.state.s107 = this.state.s2 ^ this.state.s107 ;

        this.state.s107 = this.state.s34 & ~this.state.s107 ;

        this.state.s107 = this.state.s2 ^ this.state.s107 ;

        this.state.s107 = this.state.s105 | this.state.s107 ;

        this.state.s107 = this.state.s155 ^ this.state.s107 ;

        this.state.s107 = this.state.s10 & this.state.s107 ;

        this.state.s107 = this.state.s16 ^ this.state.s107 ;

        // s134's reads in the s9 block saw its incoming value; this is its last assignment.
        this.state.s134 = this.state.s107 ^ this.state.s134 ;

        this.state.s0 = this.state.s109 & ~this.state.s0 ;

        this.state.s0 = this.state.s131 ^ this.state.s0 ;

        this.state.s0 = this.state.s62 & ~this.state.s0 ;

        this.state.s0 = this.state.s71 ^ this.state.s0 ;

        // s129 gets its only update here from the s0 chain; the following block combines it with
        // s154, s161 and s19, with s117 and s75 as outer masks.
        this.state.s129 = this.state.s0 ^ this.state.s129 ;

        this.state.s167 = this.state.s129 ^ this.state.s167 ;

        this.state.s167 = this.state.s19 | this.state.s167 ;

        this.state.s0 = this.state.s154 & this.state.s129 ;

        // s71 is s161 & s129, so the next step's s129 & ~s71 is s129 & ~s161; with s129=1 and
        // s161=1, s71 is 1 and s62 is 0. s62's incoming value was last read by the s0 chain above.
        this.state.s71 = this.state.s161 & this.state.s129 ;

        this.state.s62 = this.state.s129 & ~this.state.s71 ;

        this.state.s131 = this.state.s154 & ~this.state.s62 ;

        this.state.s131 = this.state.s62 ^ this.state.s131 ;

        this.state.s131 = this.state.s19 | this.state.s131 ;

        this.state.s62 = this.state.s154 & ~this.state.s71 ;

        this.state.s62 = this.state.s71 ^ this.state.s62 ;

        this.state.s62 = ~this.state.s19 & this.state.s62 ;

        this.state.s109 = this.state.s19 & ~this.state.s71 ;

        this.state.s107 = this.state.s154 & ~this.state.s71 ;

        this.state.s16 = this.state.s19 & this.state.s71 ;

        this.state.s155 = this.state.s154 & ~this.state.s71 ;

        this.state.s58 = this.state.s154 & this.state.s71 ;

        this.state.s58 = this.state.s129 ^ this.state.s58 ;

        this.state.s102 = this.state.s58 ^ this.state.s102 ;

        this.state.s102 = this.state.s117 & this.state.s102 ;

        this.state.s62 = this.state.s58 ^ this.state.s62 ;

        this.state.s48 = this.state.s129 & ~this.state.s161 ;

        this.state.s94 = this.state.s154 & this.state.s48 ;

        this.state.s94 = this.state.s48 ^ this.state.s94 ;

        this.state.s109 = this.state.s94 ^ this.state.s109 ;

        this.state.s109 = this.state.s117 & ~this.state.s109 ;

        this.state.s94 = ~this.state.s19 & this.state.s94 ;

        this.state.s103 = this.state.s154 & this.state.s48 ;

        this.state.s103 = this.state.s161 ^ this.state.s103 ;

        this.state.s128 = this.state.s103 ^ this.state.s128 ;

        this.state.s128 = this.state.s117 & ~this.state.s128 ;

        this.state.s128 = this.state.s94 ^ this.state.s128 ;

        this.state.s128 = this.state.s75 & ~this.state.s128 ;

        this.state.s0 = this.state.s48 ^ this.state.s0 ;

        this.state.s167 = this.state.s0 ^ this.state.s167 ;

        this.state.s167 = this.state.s117 & ~this.state.s167 ;

        this.state.s0 = this.state.s154 & this.state.s48 ;

        this.state.s0 = this.state.s71 ^ this.state.s0 ;

        this.state.s16 = this.state.s0 ^ this.state.s16 ;

        this.state.s16 = this.state.s117 & ~this.state.s16 ;

        this.state.s16 = this.state.s62 ^ this.state.s16 ;

        this.state.s62 = ~this.state.s0 & this.state.s19 ;

        this.state.s62 = this.state.s58 ^ this.state.s62 ;

        this.state.s167 = this.state.s62 ^ this.state.s167 ;

        this.state.s167 = this.state.s75 & this.state.s167 ;

        this.state.s62 = this.state.s129 & ~this.state.s19 ;

        this.state.s58 = this.state.s161 ^ this.state.s129 ;

        this.state.s71 = this.state.s154 & ~this.state.s58 ;

        this.state.s94 = this.state.s58 ^ this.state.s154 ;

        this.state.s131 = this.state.s94 ^ this.state.s131 ;

        this.state.s94 = this.state.s154 & ~this.state.s58 ;

        this.state.s94 = this.state.s48 ^ this.state.s94 ;

        this.state.s94 = this.state.s19 ^ this.state.s94 ;

        this.state.s107 = this.state.s58 ^ this.state.s107 ;

        this.state.s160 = this.state.s107 ^ this.state.s160 ;

        this.state.s102 = this.state.s160 ^ this.state.s102 ;

        this.state.s102 = this.state.s75 & ~this.state.s102 ;

        this.state.s160 = ~this.state.s129 & this.state.s19 ;

        this.state.s160 = this.state.s0 ^ this.state.s160 ;

        this.state.s160 = this.state.s117 & this.state.s160 ;

        this.state.s0 = this.state.s129 | this.state.s161 ;

        this.state.s155 = this.state.s0 ^ this.state.s155 ;

        this.state.s62 = this.state.s155 ^ this.state.s62 ;

        this.state.s160 = this.state.s62 ^ this.state.s160 ;

        this.state.s167 = this.state.s160 ^ this.state.s167 ;

        // s24 is XOR-updated only here; the remaining steps combine it with words such as s86, s2,
        // s135, s149, s159 and s40.
        this.state.s24 = this.state.s167 ^ this.state.s24 ;

        this.state.s167 = this.state.s24 & ~this.state.s86 ;

        this.state.s167 = this.state.s24 ^ this.state.s167 ;

        this.state.s167 = this.state.s76 | this.state.s167 ;

        // s167's value now lives in s24, and s160 is reused for s24 ^ s2.
        this.state.s160 = this.state.s24 ^ this.state.s2 ;

        this.state.s62 = this.state.s135 & this.state.s160 ;

        this.state.s62 = this.state.s2 ^ this.state.s62 ;

        this.state.s155 = this.state.s160 ^ this.state.s135 ;

        this.state.s107 = this.state.s149 | this.state.s160 ;

        this.state.s58 = this.state.s135 & this.state.s160 ;

        this.state.s48 = this.state.s135 & this.state.s24 ;

        this.state.s103 = this.state.s2 | this.state.s24 ;

        this.state.s103 = this.state.s135 & ~this.state.s103 ;

        this.state.s103 = ~this.state.s149 & this.state.s103 ;

        this.state.s67 = this.state.s24 & this.state.s2 ;

        this.state.s130 = this.state.s135 & this.state.s67 ;

        this.state.s130 = this.state.s67 ^ this.state.s130 ;

        this.state.s107 = this.state.s130 ^ this.state.s107 ;

        this.state.s107 = this.state.s40 & ~this.state.s107 ;

        this.state.s107 = this.state.s32 | this.state.s107 ;

        this.state.s130 = ~this.state.s149 & this.state.s130 ;

        this.state.s158 = this.state.s149 | this.state.s67 ;

        this.state.s158 = this.state.s155 ^ this.state.s158 ;

        this.state.s67 = ~this.state.s149 & this.state.s67 ;

        this.state.s67 = this.state.s62 ^ this.state.s67 ;

        this.state.s67 = this.state.s40 & ~this.state.s67 ;

        this.state.s155 = this.state.s24 & ~this.state.s159 ;

        this.state.s153 = this.state.s155 ^ this.state.s86 ;

        this.state.s153 = ~this.state.s76 & this.state.s153 ;

        this.state.s28 = this.state.s86 | this.state.s155 ;

        this.state.s28 = this.state.s155 ^ this.state.s28 ;

        this.state.s153 = this.state.s28 ^ this.state.s153 ;

        this.state.s28 = this.state.s155 & ~this.state.s86 ;

        this.state.s81 = this.state.s159 | this.state.s155 ;

        this.state.s64 = this.state.s81 & ~this.state.s86 ;

        this.state.s18 = this.state.s81 ^ this.state.s86 ;

        this.state.s119 = this.state.s76 | this.state.s18 ;

        this.state.s119 = this.state.s64 ^ this.state.s119 ;

        this.state.s119 = ~this.state.s32 & this.state.s119 ;

        this.state.s81 = ~this.state.s86 & this.state.s81 ;

        this.state.s140 = this.state.s24 & ~this.state.s86 ;

        this.state.s95 = this.state.s86 | this.state.s24 ;

        this.state.s97 = this.state.s24 & ~this.state.s86 ;

        this.state.s74 = this.state.s2 & ~this.state.s24 ;

        this.state.s103 = this.state.s74 ^ this.state.s103 ;

        this.state.s67 = this.state.s103 ^ this.state.s67 ;

        this.state.s67 = ~this.state.s32 & this.state.s67 ;

        this.state.s103 = this.state.s135 & this.state.s74 ;

        this.state.s103 = ~this.state.s149 & this.state.s103 ;

        this.state.s120 = this.state.s149 & this.state.s74 ;

        this.state.s74 = this.state.s2 & ~this.state.s74 ;

        this.state.s58 = this.state.s74 ^ this.state.s58 ;

        this.state.s25 = this.state.s135 & ~this.state.s74 ;

        this.state.s25 = this.state.s160 ^ this.state.s25 ;

        this.state.s25 = this.state.s149 | this.state.s25 ;

        this.state.s48 = this.state.s74 ^ this.state.s48 ;

        this.state.s74 = this.state.s135 & ~this.state.s24 ;

        this.state.s130 = this.state.s74 ^ this.state.s130 ;

        this.state.s130 = this.state.s40 & ~this.state.s130 ;

        this.state.s130 = this.state.s158 ^ this.state.s130 ;

        this.state.s67 = this.state.s130 ^ this.state.s67 ;

        // s67 takes s19 ^ chain while s19 stays unchanged; s67 is not assigned again and is paired
        // with s123 in the steps that follow.
        this.state.s67 = this.state.s19 ^ this.state.s67 ;

        this.state.s130 = this.state.s67 & ~this.state.s123 ;

        this.state.s158 = this.state.s67 & this.state.s123 ;

        // s123 ^ (s67 & s123) is s123 & ~s67: with s123=1 and s67=1 it gives 0, with s123=1 and
        // s67=0 it gives 1.
        this.state.s158 = this.state.s123 ^ this.state.s158 ;

        this.state.s74 = this.state.s67 & this.state.s123 ;

        this.state.s136 = this.state.s67 & ~this.state.s123 ;

        // s123 ^ (s67 & ~s123) is s123 | s67, so s136 is 1 wherever either bit is 1.
        this.state.s136 = this.state.s123 ^ this.state.s136 ;

        this.state.s171 = this.state.s67 & this.state.s123 ;

        this.state.s83 = this.state.s24 ^ this.state.s159 ;

        this.state.s97 = this.state.s83 ^ this.state.s97 ;

        this.state.s170 = this.state.s97 & ~this.state.s76 ;

        this.state.s170 = this.state.s32 | this.state.s170 ;

        this.state.s83 = this.state.s86 ^ this.state.s83 ;

        this.state.s49 = this.state.s83 ^ this.state.s49 ;

        this.state.s83 = this.state.s159 & ~this.state.s24 ;

        this.state.s168 = this.state.s86 | this.state.s83 ;

        this.state.s93 = this.state.s168 ^ this.state.s93 ;

        this.state.s168 = this.state.s93 & ~this.state.s32 ;

        this.state.s168 = this.state.s93 ^ this.state.s168 ;

        this.state.s168 = this.state.s164 & ~this.state.s168 ;

        this.state.s140 = this.state.s83 ^ this.state.s140 ;

        this.state.s167 = this.state.s140 ^ this.state.s167 ;

        this.state.s167 = this.state.s32 | this.state.s167 ;

        this.state.s167 = this.state.s49 ^ this.state.s167 ;

        this.state.s168 = this.state.s167 ^ this.state.s168 ;

        // s41 is XOR-updated a second time; its reads near the top of the method saw the first
        // update, and this value is the one left in the state.
        this.state.s41 = this.state.s168 ^ this.state.s41 ;

        this.state.s140 = this.state.s76 & ~this.state.s140 ;

        this.state.s140 = this.state.s32 | this.state.s140 ;

        this.state.s81 = this.state.s83 ^ this.state.s81 ;

        this.state.s168 = this.state.s83 ^ this.state.s86 ;

        this.state.s168 = this.state.s76 & ~this.state.s168 ;

        this.state.s168 = this.state.s97 ^ this.state.s168 ;

        this.state.s140 = this.state.s168 ^ this.state.s140 ;

        this.state.s28 = this.state.s83 ^ this.state.s28 ;

        this.state.s98 = this.state.s28 ^ this.state.s98 ;

        this.state.s170 = this.state.s98 ^ this.state.s170 ;

        this.state.s83 = this.state.s159 & ~this.state.s83 ;

        this.state.s1 = this.state.s83 ^ this.state.s1 ;

        this.state.s1 = this.state.s76 & this.state.s1 ;

        this.state.s1 = this.state.s64 ^ this.state.s1 ;

        this.state.s119 = this.state.s1 ^ this.state.s119 ;

        this.state.s119 = ~this.state.s164 & this.state.s119 ;

        this.state.s119 = this.state.s140 ^ this.state.s119 ;

        // This second and last update of s154 XORs in s140 ^ (~s164 & s119); the remaining steps
        // pair the new s154 with s123, s67 and s33.
        this.state.s154 = this.state.s119 ^ this.state.s154 ;

        this.state.s119 = this.state.s123 & ~this.state.s154 ;

        this.state.s74 = this.state.s119 ^ this.state.s74 ;

        this.state.s119 = this.state.s154 ^ this.state.s123 ;

        this.state.s1 = this.state.s67 & this.state.s119 ;

        this.state.s1 = this.state.s154 ^ this.state.s1 ;

        this.state.s64 = this.state.s67 & this.state.s119 ;

        this.state.s64 = this.state.s123 ^ this.state.s64 ;

        this.state.s98 = this.state.s67 & this.state.s119 ;

        this.state.s28 = this.state.s33 & ~this.state.s154 ;

        this.state.s168 = this.state.s154 & this.state.s123 ;

        this.state.s97 = this.state.s67 & ~this.state.s168 ;

        this.state.s167 = this.state.s123 & ~this.state.s168 ;

        this.state.s167 = this.state.s67 & ~this.state.s167 ;

        this.state.s49 = this.state.s33 & this.state.s154 ;

        this.state.s93 = this.state.s154 | this.state.s123 ;

        this.state.s60 = this.state.s67 & this.state.s93 ;

        this.state.s60 = this.state.s119 ^ this.state.s60 ;

        this.state.s171 = this.state.s93 ^ this.state.s171 ;

        this.state.s6 = this.state.s67 & ~this.state.s93 ;

        this.state.s172 = this.state.s67 & this.state.s93 ;

        this.state.s172 = this.state.s123 ^ this.state.s172 ;

        this.state.s173 = this.state.s93 ^ this.state.s67 ;

        this.state.s97 = this.state.s93 ^ this.state.s97 ;

        this.state.s174 = this.state.s93 & ~this.state.s123 ;

        this.state.s174 = this.state.s67 & ~this.state.s174 ;

        this.state.s175 = this.state.s67 & ~this.state.s93 ;

        this.state.s175 = this.state.s154 ^ this.state.s175 ;

        this.state.s176 = this.state.s154 & ~this.state.s123 ;

        this.state.s98 = this.state.s176 ^ this.state.s98 ;

        this.state.s177 = this.state.s67 & this.state.s176 ;

        this.state.s167 = this.state.s176 ^ this.state.s167 ;

        this.state.s176 = this.state.s67 & this.state.s176 ;

        this.state.s176 = this.state.s93 ^ this.state.s176 ;

        this.state.s95 = this.state.s83 ^ this.state.s95 ;

        this.state.s83 = this.state.s95 & ~this.state.s76 ;

        this.state.s83 = this.state.s81 ^ this.state.s83 ;

        this.state.s83 = this.state.s32 | this.state.s83 ;

        this.state.s95 = ~this.state.s76 & this.state.s95 ;

        this.state.s95 = this.state.s86 ^ this.state.s95 ;

        this.state.s95 = this.state.s32 | this.state.s95 ;

        this.state.s95 = this.state.s153 ^ this.state.s95 ;

        this.state.s95 = this.state.s164 & this.state.s95 ;

        this.state.s95 = this.state.s170 ^ this.state.s95 ;

        // s84 is XOR-updated for the second time here; every read of s84 in the first block used
        // its earlier value.
        this.state.s84 = this.state.s95 ^ this.state.s84 ;

        // s95's previous value has gone into s84, so the word is reused for s24 & ~s2.
        this.state.s95 = this.state.s24 & ~this.state.s2 ;

        this.state.s170 = this.state.s135 & this.state.s95 ;

        this.state.s170 = this.state.s95 ^ this.state.s170 ;

        this.state.s153 = this.state.s40 & ~this.state.s170 ;

        this.state.s81 = this.state.s149 | this.state.s95 ;

        this.state.s81 = this.state.s48 ^ this.state.s81 ;

        this.state.s81 = this.state.s40 & this.state.s81 ;

        this.state.s81 = this.state.s170 ^ this.state.s81 ;

        this.state.s81 = this.state.s32 | this.state.s81 ;

        this.state.s170 = this.state.s135 & ~this.state.s95 ;

        this.state.s48 = this.state.s2 | this.state.s95 ;

        this.state.s178 = this.state.s48 ^ this.state.s135 ;

        this.state.s103 = this.state.s178 ^ this.state.s103 ;

        this.state.s103 = this.state.s40 & this.state.s103 ;

        this.state.s170 = this.state.s48 ^ this.state.s170 ;

        this.state.s170 = ~this.state.s149 & this.state.s170 ;

        this.state.s170 = this.state.s58 ^ this.state.s170 ;

        this.state.s77 = this.state.s48 ^ this.state.s77 ;

        this.state.s48 = this.state.s135 & ~this.state.s95 ;

        this.state.s48 = this.state.s95 ^ this.state.s48 ;

        this.state.s48 = this.state.s149 & this.state.s48 ;

        this.state.s48 = this.state.s160 ^ this.state.s48 ;

        this.state.s153 = this.state.s48 ^ this.state.s153 ;

        this.state.s81 = this.state.s153 ^ this.state.s81 ;

        // Every read of s15 sits above this point. The value written here is left in the shared
        // state when permuteState returns.
        this.state.s15 = this.state.s81 ^ this.state.s15 ;

        // s81 is rebuilt from s24 & ~s86 only after its previous value has been XOR'd into s15.
        this.state.s81 = this.state.s24 & ~this.state.s86 ;

        this.state.s81 = this.state.s155 ^ this.state.s81 ;

        this.state.s81 = this.state.s76 | this.state.s81 ;

        // s81 is the last word written. The result of this chain is what it holds when permuteState
        // returns.
        this.state.s81 = this.state.s18 ^ this.state.s81 ;

    }

}
