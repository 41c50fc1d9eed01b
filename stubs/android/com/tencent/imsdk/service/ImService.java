/*
 * Stand-in for the Tencent Cloud IM service (the IM SDK is not served, and its service is outside
 * this project): the service's in-memory store of users and their profiles, friends, groups and
 * their members, each conversation's messages, and the user signed in on this device. The app's backend writes to it, as the
 * real backend calls the IM service; the SDK stand-in reads and changes it. Plain Java only, so the
 * stand-in backend and the app share one store.
 */
package com.tencent.imsdk.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImService {

    /** user id -> nick name and face URL */
    private static final Map<String, String[]> users = new LinkedHashMap<>();
    private static final Map<String, Set<String>> friends = new HashMap<>();
    /** group id -> name, type, owner and the member ids, owner first */
    private static final Map<String, Object[]> groups = new LinkedHashMap<>();
    /** conversation id -> its messages, each the sender's id, the text and the time */
    private static final Map<String, List<String[]>> messages = new HashMap<>();
    /** told of every message sent */
    private static final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    private static String self;

    private ImService() {
    }

    public static synchronized void reset() {
        users.clear();
        friends.clear();
        groups.clear();
        messages.clear();
        self = null;
    }

    public static synchronized void signIn(String userId) {
        self = userId;
    }

    public static synchronized String self() {
        return self;
    }

    public static synchronized void putUser(String userId, String nickName, String faceUrl) {
        users.put(userId, new String[]{nickName, faceUrl});
    }

    /** The nick name and face URL, or null for an unknown user. */
    public static synchronized String[] user(String userId) {
        String[] user = users.get(userId);
        return user == null ? null : user.clone();
    }

    public static synchronized void addFriends(String userId, String friendId) {
        friends.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(friendId);
        friends.computeIfAbsent(friendId, k -> new LinkedHashSet<>()).add(userId);
    }

    public static synchronized List<String> friends(String userId) {
        return new ArrayList<>(friends.getOrDefault(userId, new LinkedHashSet<>()));
    }

    public static synchronized void createGroup(String groupId, String name, String type, String owner, List<String> members) {
        LinkedHashSet<String> all = new LinkedHashSet<>();
        all.add(owner);
        all.addAll(members);
        groups.put(groupId, new Object[]{name, type, owner, all});
    }

    @SuppressWarnings("unchecked")
    public static synchronized boolean addMembers(String groupId, List<String> members) {
        Object[] group = groups.get(groupId);
        if (group == null) return false;
        ((Set<String>) group[3]).addAll(members);
        return true;
    }

    /** Name, type and owner, then the member ids; null for an unknown group. */
    @SuppressWarnings("unchecked")
    public static synchronized List<String> group(String groupId) {
        Object[] group = groups.get(groupId);
        if (group == null) return null;
        List<String> result = new ArrayList<>();
        result.add((String) group[0]);
        result.add((String) group[1]);
        result.add((String) group[2]);
        result.addAll((Set<String>) group[3]);
        return result;
    }

    /** The groups the user is a member of. */
    @SuppressWarnings("unchecked")
    public static synchronized List<String> groupsOf(String userId) {
        List<String> result = new ArrayList<>();
        for (Map.Entry<String, Object[]> e : groups.entrySet()) {
            if (((Set<String>) e.getValue()[3]).contains(userId)) result.add(e.getKey());
        }
        return result;
    }

    /** Only the owner dissolves a group. */
    public static synchronized boolean dismiss(String groupId, String userId) {
        Object[] group = groups.get(groupId);
        if (group == null || !group[2].equals(userId)) return false;
        groups.remove(groupId);
        return true;
    }

    @SuppressWarnings("unchecked")
    public static synchronized boolean quit(String groupId, String userId) {
        Object[] group = groups.get(groupId);
        return group != null && ((Set<String>) group[3]).remove(userId);
    }

    /** A one-to-one chat's id joins its two members' ids in order; a group chat's id is the group's. */
    public static String conversation(String member, String other) {
        return member.compareTo(other) < 0 ? member + "|" + other : other + "|" + member;
    }

    public static void send(String from, String conversation, String text, String time) {
        synchronized (ImService.class) {
            messages.computeIfAbsent(conversation, k -> new ArrayList<>()).add(new String[]{from, text, time});
        }
        for (Runnable listener : listeners) listener.run();
    }

    /** The conversation's messages, oldest first. */
    public static synchronized List<String[]> messages(String conversation) {
        return new ArrayList<>(messages.getOrDefault(conversation, new ArrayList<>()));
    }

    public static void listen(Runnable listener) {
        listeners.add(listener);
    }

    public static void unlisten(Runnable listener) {
        listeners.remove(listener);
    }
}
