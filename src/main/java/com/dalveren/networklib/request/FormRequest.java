package com.dalveren.networklib.request;

import android.text.TextUtils;

import com.dalveren.networklib.config.RequestDataType;
import com.dalveren.networklib.config.RequestMethodType;
import com.dalveren.networklib.log.NetworkLogger;
import com.dalveren.networklib.request.http.HttpRequest;
import com.dalveren.networklib.request.http.upload.ContentDispositionFactory;
import com.dalveren.networklib.request.http.upload.InputStreamRequestBody;
import com.dalveren.networklib.request.http.upload.ProgressRequestBody;
import com.dalveren.networklib.utils.NetworkUtil;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds a form, multipart or raw byte body, chosen in buildBody.
 */
public class FormRequest<R> extends BaseRequest<R> {

  @Override
  public RequestBody buildBody() {
    String _contentType;
    // _contentType is used only for the raw byte and empty bodies; form and multipart bodies set
    // their own types.
    if (TextUtils.isEmpty(contentType)) {
      _contentType = "text/plain";
    } else {
      _contentType = contentType;
    }

    RequestBody formBody;

    if (method != null && method != RequestMethodType.HTTPGET) {
      // jsonParams are sent as multipart form parts here, not as a JSON body.
      if (jsonParams != null || multipartFields != null || (dataType != null && NetworkUtil.isFileType(dataType))) {
        formBody = buildRequestBody();
      } else if (bodyParams != null || encodedFormFields != null) {
        FormBody.Builder builder = new FormBody.Builder();
        if (bodyParams != null) {
          Set<Map.Entry<String, Object>> entrySet = bodyParams.entrySet();

          for (Map.Entry<String, Object> entry : entrySet) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // Null values are sent as empty strings instead of String.valueOf's "null".
            if (value == null) {
              value = "";
            }

            builder.add(key, String.valueOf(value));
          }
        }

        if (encodedFormFields != null) {
          Set<Map.Entry<String, Object>> entrySet = encodedFormFields.entrySet();

          for (Map.Entry<String, Object> entry : entrySet) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
              value = "";
            }

            // addEncoded expects key and value already percent-encoded; add above encodes them
            // itself.
            builder.addEncoded(key, String.valueOf(value));
          }
        }

        formBody = builder.build();
      } else if(body!=null){
        // body must be a byte[] here; any other type throws ClassCastException.
        formBody = RequestBody.create(MediaType.parse(_contentType), (byte[]) body);
      }else{
        NetworkLogger.warn("BinaryRequest","not set byte data!! ");
        formBody = RequestBody.create(MediaType.parse(_contentType), new byte[0]);
      }

    } else {
      formBody = null;
    }

    return formBody;
  }

  /**
   * Non-File values must be Strings, otherwise ClassCastException. With no parts at all, OkHttp
   * throws on build.
   */
  public final RequestBody buildFormMultipart(){

    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
    if(multipartFields!=null){
      Set<Map.Entry<String, Object>> sets=multipartFields.entrySet();
      for(Map.Entry<String, Object> entry:sets){
        String key=entry.getKey();
        Object v=entry.getValue();
        if(v instanceof File){
          File f=(File)v;
          RequestBody fileBody = RequestBody.create(MediaType.parse("file/*"), f);
          // File parts from multipartFields carry no filename.
          builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + key + "\""), fileBody);
        }else{
          String value = (String) v;
          builder.addPart(
                  Headers.of("Content-Disposition", "form-data; name=\"" +
                          key + "\""), RequestBody.create(null, value));
        }

      }
    }
    if(jsonParams!=null){
      Set<Map.Entry<String, Object>> sets=jsonParams.entrySet();
      for(Map.Entry<String, Object> entry:sets){
        String key=entry.getKey();
        Object v=entry.getValue();
        if(v instanceof File){
          File f=(File)v;
          MediaType type=MediaType.parse("file/*");
          String p=f.getPath().toLowerCase();
          if(p.endsWith("png")||p.endsWith("jpg")||p.endsWith("jpeg")){
            type=MediaType.parse("image/*");
          }
          final RequestBody value= RequestBody.create(type, f);
          builder.addFormDataPart(key, f.getName(), value);
        }else{
          String value = (String) v;
          builder.addFormDataPart(key, value);
        }

      }
    }
    return builder.build();
  }
  /**
   * File data types go to buildFileMultipart, everything else to buildFormMultipart.
   */
  public final RequestBody buildRequestBody(){
    if (NetworkUtil.isFileType(dataType)) {
      return buildFileMultipart();
    } else {
      return buildFormMultipart();
    }
  }
  /**
   * Content type precedence: the request's tag, then this request's contentType, then
   * multipart/form-data. A file wins over a stream; with neither, nothing is added.
   */
  public final void addPart(MultipartBody.Builder builder, HttpRequest httpRequest) {
    MediaType contentType = null;
    if (TextUtils.isEmpty(httpRequest.getTag())) {
      if (TextUtils.isEmpty(this.contentType)) {
        contentType = MultipartBody.FORM;
      } else {
        contentType = MediaType.parse(this.contentType);
      }
    } else {
      contentType = MediaType.parse(httpRequest.getTag());
    }

    if (httpRequest.getFile() != null) {
      // Without a url the part gets no headers; with one, ContentDispositionFactory builds them
      // from url, name and headers.
      if (httpRequest.getUrl() == null) {
        builder.addPart(MultipartBody.Part.create(new ProgressRequestBody(RequestBody
            .create(contentType, httpRequest.getFile()),httpRequest.getUpload())));
      } else {
        builder.addPart(MultipartBody.Part.create(ContentDispositionFactory.create(httpRequest.getUrl(), httpRequest.getName(), httpRequest.getHeaders()),new ProgressRequestBody(RequestBody
            .create(contentType, httpRequest.getFile()),httpRequest.getUpload())));
      }
    } else if (httpRequest.getStream() != null) {
      if (httpRequest.getUrl() == null) {
        builder.addPart(MultipartBody.Part.create(new ProgressRequestBody(InputStreamRequestBody
            .create(contentType, httpRequest.getStream()),httpRequest.getUpload())));
      } else {
        builder.addPart(MultipartBody.Part.create(ContentDispositionFactory.create(httpRequest.getUrl(), httpRequest.getName(), httpRequest.getHeaders()),new ProgressRequestBody(InputStreamRequestBody
            .create(contentType, httpRequest.getStream()),httpRequest.getUpload())));
      }
    }
  }


  /**
   * jsonParams become text parts first, then body is cast by dataType; a mismatched body throws
   * ClassCastException and a null param value throws NullPointerException.
   */
  public final RequestBody buildFileMultipart(){
    MultipartBody.Builder builder = new MultipartBody.Builder();
    if(jsonParams!=null&&jsonParams.size()>0) {
      Set<Map.Entry<String, Object>> entrySet = jsonParams.entrySet();

      for(Map.Entry<String, Object> entry : entrySet) {
        builder.addFormDataPart((String)entry.getKey(), entry.getValue().toString());
      }
    }

    if(dataType==RequestDataType.FILE){
      File cs = (File) body;
      HttpRequest.Builder hb=HttpRequest.builder();
      hb.setFile(cs);
      HttpRequest httpRequest = hb.build();
      addPart(builder, httpRequest);
    }else if (dataType == RequestDataType.LISTFILE) {
      // An empty list adds no file parts; if there are no jsonParams either, build throws.
      List<File> wraplist = (List<File>)body;

      for(File hw : wraplist) {
        HttpRequest.Builder hb=HttpRequest.builder();
        hb.setFile(hw);
        HttpRequest httpRequest = hb.build();
        addPart(builder, httpRequest);
      }
    } else if(dataType==RequestDataType.FILEWRAP){
      HttpRequest httpRequest = (HttpRequest) body;
      addPart(builder, httpRequest);
    } else if (dataType == RequestDataType.LISTFILEWRAP) {
      List<HttpRequest> wraplist = (List<HttpRequest>)body;

      for(HttpRequest hw : wraplist) {
        addPart(builder, hw);
      }
    } else if(dataType==RequestDataType.INPUTSTREAM){
      InputStream cs = (InputStream) body;
      HttpRequest.Builder hb=HttpRequest.builder();
      hb.setStream(cs);
      HttpRequest httpRequest = hb.build();
      addPart(builder, httpRequest);
    } else if(dataType==RequestDataType.LISTINPUTSTREAM){
      List<InputStream> wraplist = (List<InputStream>)body;

      for(InputStream hw : wraplist) {
        HttpRequest.Builder hb=HttpRequest.builder();
        hb.setStream(hw);
        HttpRequest httpRequest = hb.build();
        addPart(builder, httpRequest);
      }
    }

    MultipartBody.Builder result = builder.setType(MultipartBody.FORM);
    return result.build();
  }
}
