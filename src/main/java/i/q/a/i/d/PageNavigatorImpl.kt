/*
 * Empty implementation that ServiceLocator registers for PageNavigator.
 */
package i.q.a.i.d

class PageNavigatorImpl : PageNavigator
