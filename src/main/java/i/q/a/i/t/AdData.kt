package i.q.a.i.t

/**
 * A loaded ad of the weather page, named by its ad key.
 */
class AdData(val adKey: String)
