// Stand-in: Material3's BadgedBox content scope under the shortened package that the app's compiled Java uses; the
// real BoxScope object implements it.
package x;

public interface BadgedBoxScope extends BoxScope {
}
