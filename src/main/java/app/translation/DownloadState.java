package app.translation;

public enum DownloadState
{
      /**
       * Starting value of AppState.downloadState.
       */
      Idle,
      Success,
      Downloading,
      Failed;
      
      private DownloadState()
      {
      }
}
