// Stand-in for the missing printing SDK: the family of folder a printer supports.
package com.syveno.publisher.client.data.server;

public enum FolderFamily {
    None,
    OceFolder
}
