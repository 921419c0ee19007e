/*
 * Top-level Gson wrapper whose body sits under the capitalised "Response" key; it is null when
 * that key is absent.
 */
package com.pelvora.milagro.PojoClass.ListByIdByQty;

import com.google.gson.annotations.SerializedName;

public class ListByIdByQtyResponse {

    @SerializedName("Response")
    private Response response;

    public Response getResponse() {
        return response;
    }
}
