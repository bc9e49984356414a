/*
 * States of a translation model download: Idle, then Downloading, then Succeeded or Failed.
 */
package app.translation;

public enum DownloadState
{
      Idle,
      Succeeded,
      Downloading,
      Failed;
      
      private DownloadState()
      {
      }
}
