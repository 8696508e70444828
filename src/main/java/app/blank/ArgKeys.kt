package app.blank

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
const val ARG_PARAM1 = "param1"
/**
 * Both keys are written by newInstance and read back in onCreate.
 */
const val ARG_PARAM2 = "param2"
