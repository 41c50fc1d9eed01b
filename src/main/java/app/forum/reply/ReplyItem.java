/*
 * Mutable holder for one reply's author, time, text, praise count and id.
 */
package app.forum.reply;

public class ReplyItem {
    public String authorName;
    public String createTime;
    public String content;
    public int praiseCount;
    public String replyId;
    public ReplyItem() {}
}
