/*
 * Callback that receives a ForumFragment instance through onForumFragment.
 */
package unnamed;

import com.lenovo.serviceit.portal.forum.ForumFragment;

public interface ForumFragmentListener {

    void onForumFragment(ForumFragment forumFragment);
}
