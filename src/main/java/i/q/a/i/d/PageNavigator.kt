package i.q.a.i.d

import cm.lib.core.`in`.ICMMgr

/**
 * Navigates between the parts of the weather page.
 */
interface PageNavigator : ICMMgr
