/*
 * The playlist item selected last; Evrevik keeps one for the life of the process.
 */
package com.app.evrevik.Youtube.Beans;

import java.io.Serializable;

public class PlaylistItemDetails implements Serializable {
}
