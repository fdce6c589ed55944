package app.compass

/** Degrees from [start] (included) to [endExclusive] (left out), so neighbouring sectors do not overlap. */
class DegreeRange(val start: Float, val endExclusive: Float)
