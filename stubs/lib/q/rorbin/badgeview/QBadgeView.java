// Stand-in for BadgeView (q.rorbin:badgeview) QBadgeView: the app only declares a field of this type and never creates or calls it.
package q.rorbin.badgeview;

public class QBadgeView {
}
