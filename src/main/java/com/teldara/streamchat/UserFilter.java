/*
 * Decides whether a sender may be shown by matching any of the given names against a configured
 * set, normalizing both sides the same way. OFF passes everyone, WHITELIST passes only listed
 * names, and any other mode passes only unlisted ones.
 */
package com.teldara.streamchat;

import java.text.Normalizer;
import java.util.Collection;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

final class UserFilter {
    private final StreamChatConfig.UserFilterMode mode;
    private final Set<String> users;

    UserFilter(StreamChatConfig.UserFilterMode mode, Collection<String> users) {
        this.mode = mode == null ? StreamChatConfig.UserFilterMode.OFF : mode;
        // Entries that normalize to empty, such as blanks or a lone "@", are dropped.
        this.users = users == null ? Set.of() : users.stream()
                .map(UserFilter::normalize).filter(value -> !value.isEmpty())
                .collect(Collectors.toUnmodifiableSet());
    }

    boolean allows(String... names) {
        if (mode == StreamChatConfig.UserFilterMode.OFF) return true;
        boolean listed = false;
        for (String name : names) {
            if (users.contains(normalize(name))) {
                listed = true;
                break;
            }
        }
        // For example, a whitelist holding "bob" allows ("Bob", "bob99") because one name matches.
        return mode == StreamChatConfig.UserFilterMode.WHITELIST ? listed : !listed;
    }

    private static String normalize(String value) {
        if (value == null) return "";
        return Normalizer.normalize(value.trim().replaceFirst("^@", ""), Normalizer.Form.NFKC)
                .toLowerCase(Locale.ROOT);
    }
}
